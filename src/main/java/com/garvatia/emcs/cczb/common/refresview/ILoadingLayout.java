/*
 * Lists the states a pull-to-refresh loading view can be in, from idle and reset through pulling,
 * release and refreshing to having no more data.
 */
package com.garvatia.emcs.cczb.common.refresview;

public interface ILoadingLayout {
    public enum State {
        /**
         * 什么都不用作
         */
        NONE,

        /**
         * 准备刷新视图
         */
        RESET,

        /**
         * 下拉刷新，放开刷新
         */
        PULL_TO_REFRESH,
        /**
         * 放开刷新
         */
        RELEASE_TO_REFRESH,
        /**
         * 正在刷新
         */
        REFRESHING,

        /**
         * 正在刷新
         */
        @Deprecated
        LOADING,

        /**
         * 没有更多数据
         */
        NO_MORE_DATA;
    }
}
