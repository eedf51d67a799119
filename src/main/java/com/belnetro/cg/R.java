package com.belnetro.cg;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int back=0x7f040000;
        public static final int back2=0x7f040001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int buttons_border=0x7f020000;
        public static final int gradient_completed=0x7f020001;
        public static final int ic_action_back=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int list_item_selector=0x7f020005;
        public static final int next=0x7f020006;
        public static final int option_icon=0x7f020007;
        public static final int previous=0x7f020008;
        public static final int update_border=0x7f020009;
    }
    public static final class id {
        public static final int Button01=0x7f090013;
        public static final int Button02=0x7f090014;
        public static final int adViewFrame=0x7f090005;
        public static final int adViewFrame22=0x7f09000f;
        public static final int adViewFrame_main=0x7f09001d;
        public static final int adViewFrame_new=0x7f090004;
        public static final int align_1=0x7f090031;
        public static final int align_2=0x7f090032;
        public static final int align_3=0x7f090033;
        public static final int back_to_list=0x7f090018;
        public static final int back_to_main=0x7f090009;
        public static final int btn_kahaniya=0x7f09001f;
        public static final int btn_next_story=0x7f090011;
        public static final int btn_previous_story=0x7f090012;
        public static final int button_option=0x7f090008;
        public static final int button_rate=0x7f090020;
        public static final int button_share=0x7f09001e;
        public static final int category=0x7f090022;
        public static final int country=0x7f09001a;
        public static final int donate=0x7f090036;
        public static final int drawer_layout=0x7f090000;
        public static final int font_size=0x7f09002b;
        public static final int font_style=0x7f090025;
        public static final int frame_container=0x7f090001;
        public static final int imageView1=0x7f09000c;
        public static final int kahany_title=0x7f090019;
        public static final int listview_kahaniya=0x7f090002;
        public static final int night_mode=0x7f090034;
        public static final int pager=0x7f090024;
        public static final int progressBar_kahaniya=0x7f090006;
        public static final int rel_bar=0x7f090003;
        public static final int rel_desc=0x7f090016;
        public static final int rel_main=0x7f09000d;
        public static final int rel_tools=0x7f09000e;
        public static final int screen_awake=0x7f090035;
        public static final int scrollView1=0x7f090015;
        public static final int size_1=0x7f09002c;
        public static final int size_2=0x7f09002d;
        public static final int size_3=0x7f09002e;
        public static final int size_4=0x7f09002f;
        public static final int slide_title=0x7f090010;
        public static final int splash_progressBar=0x7f09000b;
        public static final int style_1=0x7f090026;
        public static final int style_2=0x7f090027;
        public static final int style_3=0x7f090028;
        public static final int style_4=0x7f090029;
        public static final int style_5=0x7f09002a;
        public static final int textView_title=0x7f090021;
        public static final int text_alignment=0x7f090030;
        public static final int text_count_title=0x7f09001c;
        public static final int text_desc=0x7f090017;
        public static final int text_next=0x7f09001b;
        public static final int text_nextCategory=0x7f090023;
        public static final int text_title=0x7f090007;
        public static final int text_updater=0x7f09000a;
    }
    public static final class layout {
        public static final int activity_front_screen=0x7f030000;
        public static final int activity_main_list=0x7f030001;
        public static final int activity_splash=0x7f030002;
        public static final int content_detail=0x7f030003;
        public static final int listview_item=0x7f030004;
        public static final int main_page=0x7f030005;
        public static final int subcat_listview_item=0x7f030006;
        public static final int view_pager=0x7f030007;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppNoTheme=0x7f070001;
        public static final int AppTheme=0x7f070002;
    }
}
