// Stand-in for Forge's event bus (the host), not the real class.
package net.minecraftforge.eventbus.api;

public class Event {
}
