package android.support.a;

public final class R {
  public static final class styleable {
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamily = {
    	0x7f0400a2, 0x7f0400a3, 0x7f0400a4, 0x7f0400a5, 
		0x7f0400a6, 0x7f0400a7
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int[] FontFamilyFont = {
    	0x01010532, 0x01010533, 0x0101053f, 0x7f0400a0, 
		0x7f0400a8, 0x7f0400a9
    };
  }
  public static final class id {
    public static final int tag_transition_group = 0x7f0907cf;
    public static final int action_container = 0x7f09002a;
    public static final int action_divider = 0x7f09002c;
    public static final int action_image = 0x7f09002d;
    public static final int action_text = 0x7f090036;
    public static final int actions = 0x7f090037;
    public static final int async = 0x7f0900ba;
    public static final int blocking = 0x7f090107;
    public static final int chronometer = 0x7f0901fc;
    public static final int forever = 0x7f090399;
    public static final int icon = 0x7f090470;
    public static final int icon_group = 0x7f090471;
    public static final int info = 0x7f09048c;
    public static final int italic = 0x7f090494;
    public static final int line1 = 0x7f0904e6;
    public static final int line3 = 0x7f0904e7;
    public static final int normal = 0x7f0905a0;
    public static final int notification_background = 0x7f0905a8;
    public static final int notification_main_column = 0x7f0905aa;
    public static final int notification_main_column_container = 0x7f0905ab;
    public static final int right_icon = 0x7f0906b1;
    public static final int right_side = 0x7f0906b2;
    public static final int text = 0x7f0907de;
    public static final int text2 = 0x7f0907e0;
    public static final int time = 0x7f0907fd;
    public static final int title = 0x7f090807;
  }
}
