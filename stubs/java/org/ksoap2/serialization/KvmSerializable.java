package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * Stand-in for ksoap2's KvmSerializable: an object written into a request as one child element
 * per index, each named by getPropertyInfo.
 */
public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info);
}
