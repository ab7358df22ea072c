package org.ksoap2.serialization;

/**
 * Stand-in for ksoap2's PropertyInfo: the name (and optional namespace) under which
 * KvmSerializable.getPropertyInfo says an index is written. type is informational only.
 */
public class PropertyInfo {
    public static final Class<?> STRING_CLASS = String.class;
    public static final Class<?> INTEGER_CLASS = Integer.class;
    public static final Class<?> BOOLEAN_CLASS = Boolean.class;
    public static final Class<?> VECTOR_CLASS = java.util.Vector.class;

    public String name;
    public String namespace;
    public Object type;
}
