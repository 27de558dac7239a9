/*
 * Single shared encoder, reachable only through field a because the constructor is private. It
 * forwards each encode call to JsonDataEncoderBuilder.access$5100, casting the second argument to
 * ObjectEncoderContext.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class b_2 implements ObjectEncoder {
    public static final b_2 a;

    static {
        a = new b_2();
    }

    private b_2() {
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        JsonDataEncoderBuilder.access$5100(o, (ObjectEncoderContext) o2);
    }
}
