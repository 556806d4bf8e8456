package com.billy.cc.core.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for CC (com.billy.cc), the component call bus. No component is registered in this
 * build (the only one called, "cp_camera", is a camera device), so every call is answered,
 * asynchronously on the main thread, with CCResult.CODE_ERROR_NO_COMPONENT_FOUND.
 */
public class CC {
    private final String componentName;

    private CC(Builder builder) {
        componentName = builder.componentName;
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    /** Returns the call id; the callback gets the result later. */
    public String callAsync(IComponentCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(this,
                new CCResult(CCResult.CODE_ERROR_NO_COMPONENT_FOUND)));
        return componentName + ":" + System.nanoTime();
    }

    public static class Builder {
        private final String componentName;
        private String actionName;
        private Context context;

        private Builder(String componentName) {
            this.componentName = componentName;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public CC build() {
            return new CC(this);
        }
    }
}
