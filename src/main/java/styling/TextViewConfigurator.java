package styling;

import android.content.Context;
import android.util.AttributeSet;

import resources2.Localizer;

/**
 * Applies a layout's text to a view through the Localizer: when the view's android:text names a
 * string resource, the view gets that string in the chosen language (a downloaded text of the same
 * name wins over the bundled one).
 */
public final class TextViewConfigurator {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Context context;
    private final AttributeSet attrs;
    private final int defStyleAttr;
    private final StringSettable view;

    private TextViewConfigurator(Builder builder) {
        this.context = builder.context;
        this.attrs = builder.attrs;
        this.defStyleAttr = builder.defStyleAttr;
        this.view = builder.view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void apply() {
        if (attrs == null || view == null) {
            return;
        }
        int resId = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
        if (resId != 0 && "string".equals(context.getResources().getResourceTypeName(resId))) {
            view.setString(Localizer.getInstance().getString(resId));
        }
    }

    public static final class Builder {
        private Context context;
        private AttributeSet attrs;
        private int defStyleAttr;
        private StringSettable view;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder attrs(AttributeSet attrs) {
            this.attrs = attrs;
            return this;
        }

        public Builder defStyleAttr(int defStyleAttr) {
            this.defStyleAttr = defStyleAttr;
            return this;
        }

        public Builder view(StringSettable view) {
            this.view = view;
            return this;
        }

        public TextViewConfigurator build() {
            return new TextViewConfigurator(this);
        }
    }
}
