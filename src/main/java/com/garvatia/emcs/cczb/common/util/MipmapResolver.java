/*
 * Looks up a mipmap resource id by field name through reflection on the generated R.mipmap class,
 * returning 0 when no such field exists or it cannot be read.
 */
package com.garvatia.emcs.cczb.common.util;

import com.garvatia.emcs.cczb.common.R;

import java.lang.reflect.Field;

public class MipmapResolver {

    public static int getMipmapResId(String mipmapName) {
        int id = 0;
        try {
            Field field = R.mipmap.class.getField(mipmapName);
            // The field is static, so the object argument is ignored.
            id = field.getInt(field.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }
}
