package com.brasario.px.mobile;

import com.cytevik.mpos.R;

/**
 * Resource ID for the brasarioPX webview
 */
public final class ResourceIds {

    /**
     * Id of the web view whose on-screen position is used as the origin for reported native view
     * coordinates.
     */
    public static final int viewId = R.id.gpx_webview;
}
