package com.calvatro.stub;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the SOA and cache stand-ins, which carry values by Java serialization: a list view that
 * it refuses (such as a subList) is written as a plain list, wherever it stands in the value.
 */
public class PortableObjectOutputStream extends ObjectOutputStream {

    public PortableObjectOutputStream(OutputStream out) throws IOException {
        super(out);
        enableReplaceObject(true);
    }

    @Override
    protected Object replaceObject(Object obj) {
        return obj instanceof List && !(obj instanceof Serializable) ? new ArrayList<>((List<?>) obj) : obj;
    }
}
