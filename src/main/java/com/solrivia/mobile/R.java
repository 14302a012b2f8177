package com.solrivia.mobile;

/**
 * Resource ids for the SDK's own resources.
 */
public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static int button_close = 0x7f0a012e;
    }

    public static final class layout {
        private layout() {}
        public static int button_close = 0x7f0d00f3;
    }

    public static final class anim {
        private anim() {}
        public static int fade_in = 0x7f01001e;
        public static int fade_out = 0x7f01001f;
    }

    public static final class style {
        private style() {}
        public static int FullScreenDialogTheme = 0x7f13011e;
    }
}
