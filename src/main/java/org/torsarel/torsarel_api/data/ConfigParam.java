package org.torsarel.torsarel_api.data;

/**
 * One config entry: its type (Integer.class or List.class), its comment, its default value and,
 * for an Integer, its bounds (null for a List).
 */
public record ConfigParam(Class<?> type, String comment, Object defaultValue, Object min, Object max) {
}
