package ody.soa;

import ody.soa.util.DeepCopier;

import java.io.Serializable;

/**
 * Part of the remote-service stand-in: a response that copies itself to the caller's type.
 */
public class SoaSdkResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public <T> T copyTo(Class<T> targetClass) {
        return DeepCopier.copy(this, targetClass);
    }
}
