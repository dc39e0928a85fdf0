// Stand-in of the Miura device SDK's result callback.
package com.miurasystems.miuralibrary.api.listener;

public abstract class MiuraDefaultListener {
    public abstract void onSuccess();

    public abstract void onError();
}
