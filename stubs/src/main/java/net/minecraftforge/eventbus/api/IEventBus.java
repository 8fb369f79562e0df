// Stand-in for Forge's event bus (the host), not the real interface: only what the mod and the launcher call.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    /** The listener gets only the events of the type its parameter names. */
    <T extends Event> void addListener(Consumer<T> listener);

    void post(Event event);
}
