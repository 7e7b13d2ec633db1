// Stand-in for Glide's RequestManager.
package com.bumptech.glide;

import android.content.Context;

public final class m_2 {
    public final b_2 z;
    public final Context A;

    public m_2(b_2 glide, Context context) {
        this.z = glide;
        this.A = context;
    }
}
