package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ksoap2's SoapObject: an element with named properties in document (or insertion)
 * order. A property's value is a SoapObject, a SoapPrimitive, null (nil) or, in requests, a plain
 * value or KvmSerializable.
 */
public class SoapObject {
    final String namespace;
    final String name;
    final List<String> names = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public void addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
    }

    public int getPropertyCount() {
        return values.size();
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    /** The first property with this name; throws when there is none (check hasProperty). */
    public Object getProperty(String name) {
        int i = names.indexOf(name);
        if (i < 0)
            throw new RuntimeException("no property " + name);
        return values.get(i);
    }

    public boolean hasProperty(String name) {
        return names.contains(name);
    }

    /** name{prop=value; ...} with nested objects rendered the same way. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name == null ? "anyType" : name).append('{');
        for (int i = 0; i < values.size(); i++)
            sb.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        return sb.append('}').toString();
    }
}
