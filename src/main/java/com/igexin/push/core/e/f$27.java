/*
 * Subclass of d whose a_ calls f.a() first, then passes the d_3 field inherited from d to f.
 */
package com.igexin.push.core.e;

import com.igexin.push.a.d;

public final class f$27 extends d {
    /**
     * The owning f instance, set in the constructor; a_ never reads it.
     */
    final f this$0;

    public f$27(f owner) {
        super();
        this$0 = owner;
    }

    @Override
    public final void a_() throws Exception {
        f.a();
        f.access$16300(d_3);
    }

}
