// Stand-in for Firebase's JSON encoder builder: the fallback encoder that rejects unknown types.
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class JsonDataEncoderBuilder {
    public static void access$5100(Object o, ObjectEncoderContext ctx) throws EncodingException {
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    }
}
