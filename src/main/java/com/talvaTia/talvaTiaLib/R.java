package com.talvaTia.talvaTiaLib;

public final class R {
	public static final class array {
		public static final int javascripts = 0x7f080001;
		public static final int modules = 0x7f080000;
	}
	public static final class attr {
	}
	public static final class color {
		public static final int appwidget_text = 0x7f060000;
		public static final int home_bg = 0x7f060001;
	}
	public static final class drawable {
		public static final int close = 0x7f020000;
		public static final int facebook_icon = 0x7f020001;
		public static final int icon = 0x7f020002;
		public static final int remote_close = 0x7f020003;
		public static final int spinner_s = 0x7f020008;
		public static final int spinner_e = 0x7f020004;
		public static final int spinner_n = 0x7f020005;
		public static final int spinner_ne = 0x7f020006;
		public static final int spinner_nw = 0x7f020007;
		public static final int spinner_se = 0x7f020009;
		public static final int spinner_sw = 0x7f02000a;
		public static final int spinner_w = 0x7f02000b;
		public static final int splash_screen = 0x7f02000c;
		public static final int splash_screen_tablet = 0x7f02000d;
		public static final int test_container_splash_screen = 0x7f02000e;
		public static final int test_container_splash_screen_tablet = 0x7f02000f;
	}
	public static final class id {
		public static final int Button01 = 0x7f090004;
		public static final int Button02 = 0x7f090006;
		public static final int EditText01 = 0x7f090002;
		public static final int TableRow01 = 0x7f090000;
		public static final int TextView01 = 0x7f090001;
		public static final int TextView03 = 0x7f090005;
		public static final int TextView04 = 0x7f09000b;
		public static final int TextView05 = 0x7f090007;
		public static final int TextView06 = 0x7f090008;
		public static final int TextView07 = 0x7f09000c;
		public static final int TextView08 = 0x7f09000d;
		public static final int TextView10 = 0x7f090009;
		public static final int TextView11 = 0x7f09000a;
		public static final int ToggleButton01 = 0x7f090003;
		public static final int background = 0x7f090010;
		public static final int progress_large = 0x01010000;
		public static final int verContainer = 0x7f09000e;
		public static final int verWebView = 0x7f09000f;
	}

	public static final class layout {
		public static final int list_item = 0x7f030000;
		public static final int login = 0x7f030001;
		public static final int oauth_verification = 0x7f030002;
		public static final int test_container_splash = 0x7f030007;
		public static final int test_container_splash_tablet = 0x7f030008;
		public static final int splash = 0x7f030003;
		public static final int splash_ls = 0x7f030004;
		public static final int splash_tablet = 0x7f030005;
		public static final int splash_tablet_ls = 0x7f030006;

	}

	public static final class raw {
		public static final int appconfig = 0x7f050000;
		public static final int talvatia_android = 0x7f050001;
		public static final int beep = 0x7f050002;
		public static final int bundle = 0x7f050003;
		public static final int canvas = 0x7f050004;
		public static final int canvas_loader = 0x7f050005;
		public static final int testjs = 0x7f050006;
		public static final int xhr = 0x7f050007;
	}

	public static final class string {
		public static final int DeviceProxyAudioPort = 0x7f07000d;
		public static final int DeviceProxyBaseUrl = 0x7f070009;
		public static final int DeviceProxyMediaPort = 0x7f07000b;
		public static final int DeviceProxyMessagingPort = 0x7f07000a;
		public static final int DeviceProxyPollMilliseconds = 0x7f07000c;
		public static final int FBAppId = 0x7f070003;
		public static final int FlyCastBaseUrl = 0x7f070007;
		public static final int SourceTree = 0x7f070004;
		public static final int WhiteLabelText = 0x7f070008;
		public static final int app_name = 0x7f070000;
		public static final int c2dm_sender = 0x7f070011;
		public static final int dir_name = 0x7f070001;
		public static final int go = 0x7f070010;
		public static final int isamazon = 0x7f070005;
		public static final int isgoogle = 0x7f070006;
		public static final int ismozilla = 0x7f070013;
		public static final int qrcode_scan_action = 0x7f070012;
		public static final int remote_service_action = 0x7f07000e;
		public static final int shouldExitOnStop = 0x7f070015;
		public static final int useBundledJS = 0x7f070014;
		public static final int version = 0x7f070002;
		public static final int widget_emptyplaylist = 0x7f07000f;
	}
	
	public static final class xml {
		public static final int plugins = 0x7f040000;
	}
}
