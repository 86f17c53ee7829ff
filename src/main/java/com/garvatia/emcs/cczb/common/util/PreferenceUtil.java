package com.garvatia.emcs.cczb.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences的存取工具类
 */
public class PreferenceUtil {

    /**
     * 获取string
     *
     * @param context 上下文
     * @param name    属性名称
     * @return String
     */
    public static String getString(Context context, String name, String key) {
        SharedPreferences sp = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * 存储string
     *
     * @param context 上下文
     * @param name    属性名称
     * @param value   属性值
     */
    public static void putString(Context context, String name, String key,
                                 String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name,
                Context.MODE_APPEND).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 存储boolean
     *
     * @param context 上下文
     * @param name    属性名称
     * @param value   属性值
     */
    public static void putBoolean(Context context, String name,String key, boolean value){
        SharedPreferences.Editor edit=context.getSharedPreferences(name,Context.MODE_APPEND).edit();
        edit.putBoolean(key,value);
        edit.commit();
    }

    /**
     * 删除SharedPreferences中的元素
     *
     * @param context 上下文
     * @param name    属性名称
     */
    public static void remove(Context context, String name, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name,
                Context.MODE_APPEND).edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 获取Boolean
     *
     * @param context 上下文
     * @param name    属性名称
     * @return Boolean
     */

    public static boolean getBoolean(Context context ,String name, String key){

        SharedPreferences sp=context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);

    }




}
