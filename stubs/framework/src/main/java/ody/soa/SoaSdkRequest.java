package ody.soa;

import com.google.gson.JsonObject;
import ody.soa.util.DeepCopier;

import java.io.Serializable;

/**
 * Part of the remote-service stand-in: a typed request whose answer {@link SoaSdk#invoke} computes
 * from the stand-in data file. copyFrom keeps the source's properties as a JSON tree.
 */
public abstract class SoaSdkRequest<R> implements Serializable {

    private static final long serialVersionUID = 1L;

    protected transient JsonObject source = new JsonObject();

    public SoaSdkRequest<R> copyFrom(Object src) {
        source = DeepCopier.GSON.toJsonTree(src).getAsJsonObject();
        return this;
    }

    protected abstract R execute(StubData data);
}
