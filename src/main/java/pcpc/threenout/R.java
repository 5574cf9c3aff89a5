package pcpc.threenout;

/** @noinspection ALL*/
public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int black=0x7f050021;
        public static final int blue=0x7f050022;
        public static final int brown=0x7f050029;
        public static final int green=0x7f050060;
        public static final int orange=0x7f05039e;
        public static final int purple=0x7f0503a8;
        public static final int purple_200=0x7f0503a9;
        public static final int purple_500=0x7f0503aa;
        public static final int purple_700=0x7f0503ab;
        public static final int red=0x7f0503ac;
        public static final int solid_black=0x7f0503b3;
        public static final int solid_red=0x7f0503b4;
        public static final int solid_white=0x7f0503b5;
        public static final int tao_pref=0x7f0503bc;
        public static final int teal_200=0x7f0503bd;
        public static final int teal_700=0x7f0503be;
        public static final int white=0x7f0503c1;
        public static final int yellow=0x7f0503c2;
    }
    public static final class dimen {
        private dimen() {
        }

        public static final int banner_height=0x7f060052;
        public static final int dialog_min_width_major=0x7f060091;
        public static final int dialog_min_width_minor=0x7f060092;
    }
    public static final class drawable {
        private drawable() {
        }

        public static final int banner_background=0x7f07007a;
        public static final int ic_launcher_background=0x7f070095;
        public static final int ic_launcher_foreground=0x7f070096;
        public static final int ic_launcher_playstore=0x7f070097;
    }
    public static final class id {
        private id() {
        }

        public static final int about_BodyLayout_id=0x7f08000e;
        public static final int about_TitleLayout_id=0x7f08000f;
        public static final int about_copyrightTextView_id=0x7f080010;
        public static final int about_pcpcImageView_id=0x7f080011;
        public static final int about_taoImageView_id=0x7f080012;
        public static final int about_titleTextView_id=0x7f080013;
        public static final int about_versionTextView_id=0x7f080014;
        public static final int action_about=0x7f08003b;
        public static final int action_help=0x7f080046;
        public static final int action_newgame=0x7f08004d;
        public static final int action_settings=0x7f08004e;
        public static final int blackButton_id=0x7f08006f;
        public static final int blueButton_id=0x7f080071;
        public static final int brownButton_id=0x7f080077;
        public static final int color_pref_id=0x7f08008f;
        public static final int dataError=0x7f0800a0;
        public static final int greenButton_id=0x7f0800e6;
        public static final int help_bodyTextView_id=0x7f0800eb;
        public static final int help_refreshImageView_id=0x7f0800ec;
        public static final int help_refreshTextViewOne_id=0x7f0800ed;
        public static final int help_refreshTextViewTwo_id=0x7f0800ee;
        public static final int help_rulesTextView_id=0x7f0800ef;
        public static final int help_taoImageView_id=0x7f0800f0;
        public static final int help_titleLayout_id=0x7f0800f1;
        public static final int help_titleTextView=0x7f0800f2;
        public static final int highscore_pref_id=0x7f0800f6;
        public static final int newgame_taoImageView_id=0x7f080161;
        public static final int newgame_titleLayout_id=0x7f080162;
        public static final int newgame_titleTextView=0x7f080163;
        public static final int orangeButton_id=0x7f080180;
        public static final int pref_audio_id=0x7f080192;
        public static final int pref_cubeColor_id=0x7f080193;
        public static final int pref_cubeCourt_id=0x7f080194;
        public static final int pref_gamePlay_id=0x7f080195;
        public static final int pref_highScore_id=0x7f080196;
        public static final int pref_numPlayers_id=0x7f080197;
        public static final int pref_playLevel_id=0x7f080198;
        public static final int purpleButton_id=0x7f08019f;
        public static final int redButton_id=0x7f0801a4;
        public static final int tao_adview=0x7f0801ff;
        public static final int tao_bottom_text=0x7f080200;
        public static final int tao_glsurfaceview=0x7f080201;
        public static final int tao_layout=0x7f080202;
        public static final int tao_separator_text=0x7f080203;
        public static final int titleLayout=0x7f080217;
        public static final int tmgIcon=0x7f080219;
        public static final int tmgTitle=0x7f08021a;
        public static final int whiteButton_id=0x7f08023b;
        public static final int yellowButton_id=0x7f080244;
    }
    public static final class integer {
        private integer() {
        }

        public static final int COLOR_BLACK=0x7f090000;
        public static final int COLOR_BLUE=0x7f090001;
        public static final int COLOR_BROWN=0x7f090002;
        public static final int COLOR_GREEN=0x7f090003;
        public static final int COLOR_ORANGE=0x7f090004;
        public static final int COLOR_PURPLE=0x7f090005;
        public static final int COLOR_RED=0x7f090006;
        public static final int COLOR_WHITE=0x7f090007;
        public static final int COLOR_YELLOW=0x7f090008;
    }
    public static final class layout {
        private layout() {
        }

        public static final int about_dialog=0x7f0b001c;
        public static final int activity_main=0x7f0b001d;
        public static final int color_pref=0x7f0b001e;
        public static final int color_pref_dialog=0x7f0b001f;
        public static final int help_dialog=0x7f0b0031;
        public static final int high_score=0x7f0b0032;
        public static final int internet_dialog=0x7f0b0036;
        public static final int newgame_dialog=0x7f0b006c;
        public static final int pref_category=0x7f0b0073;
    }
    public static final class menu {
        private menu() {
        }

        public static final int menu_main=0x7f0d0000;
    }
    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_action_about=0x7f0e0000;
        public static final int ic_action_help=0x7f0e0001;
        public static final int ic_action_refresh=0x7f0e0002;
        public static final int ic_action_refresh_black=0x7f0e0003;
        public static final int ic_action_settings=0x7f0e0004;
        public static final int ic_actionbar_black_play=0x7f0e0005;
        public static final int ic_actionbar_blue_play=0x7f0e0006;
        public static final int ic_actionbar_brown_play=0x7f0e0007;
        public static final int ic_actionbar_green_play=0x7f0e0008;
        public static final int ic_actionbar_nav_back=0x7f0e0009;
        public static final int ic_actionbar_orange_play=0x7f0e000a;
        public static final int ic_actionbar_purple_play=0x7f0e000b;
        public static final int ic_actionbar_red_play=0x7f0e000c;
        public static final int ic_actionbar_white_play=0x7f0e000d;
        public static final int ic_actionbar_yellow_play=0x7f0e000e;
        public static final int ic_full_star=0x7f0e000f;
        public static final int ic_half_star=0x7f0e0010;
        public static final int ic_launcher=0x7f0e0011;
        public static final int ic_launcher_foreground=0x7f0e0012;
        public static final int ic_launcher_round=0x7f0e0013;
        public static final int ic_launcher_white_play=0x7f0e0014;
        public static final int ic_launcher_white_play_round=0x7f0e0015;
        public static final int ic_menu_back=0x7f0e0016;
        public static final int ic_music_notes=0x7f0e0017;
        public static final int ic_music_notes_not=0x7f0e0018;
        public static final int ic_pcpc_logo=0x7f0e0019;
        public static final int ic_pcpc_null=0x7f0e001a;
        public static final int ic_people=0x7f0e001b;
        public static final int ic_person=0x7f0e001c;
        public static final int ic_trophy=0x7f0e001d;
    }
    public static final class string {
        private string() {
        }

        public static final int about_audio=0x7f10001b;
        public static final int about_copyright=0x7f10001c;
        public static final int about_title=0x7f10001d;
        public static final int about_version=0x7f10001e;
        public static final int action_about=0x7f10001f;
        public static final int action_help=0x7f100020;
        public static final int action_newgame=0x7f100021;
        public static final int action_settings=0x7f100022;
        public static final int ad_block=0x7f100023;
        public static final int app_name=0x7f100025;
        public static final int cancel=0x7f100033;
        public static final int check_mark=0x7f100037;
        public static final int color_black=0x7f100039;
        public static final int color_blue=0x7f10003a;
        public static final int color_brown=0x7f10003b;
        public static final int color_green=0x7f10003c;
        public static final int color_orange=0x7f10003d;
        public static final int color_purple=0x7f10003e;
        public static final int color_red=0x7f10003f;
        public static final int color_white=0x7f100040;
        public static final int color_yellow=0x7f100041;
        public static final int empty_string=0x7f100043;
        public static final int help_body=0x7f10004a;
        public static final int help_refresh_begin=0x7f10004b;
        public static final int help_refresh_end=0x7f10004c;
        public static final int help_rules=0x7f10004d;
        public static final int help_title=0x7f10004e;
        public static final int highscore_title=0x7f100050;
        public static final int internet_error=0x7f100052;
        public static final int main_title=0x7f100065;
        public static final int newgame_start=0x7f1000c0;
        public static final int no=0x7f1000c1;
        public static final int ok=0x7f1000c3;
        public static final int pref_audio_off=0x7f1000c9;
        public static final int pref_audio_on=0x7f1000ca;
        public static final int pref_audio_title=0x7f1000cb;
        public static final int pref_cubeColor_dialogTitle=0x7f1000cc;
        public static final int pref_cubeColor_title=0x7f1000cd;
        public static final int pref_cubeCourt_summary=0x7f1000ce;
        public static final int pref_cubeCourt_title=0x7f1000cf;
        public static final int pref_currGame_cat_title=0x7f1000d0;
        public static final int pref_gamePlay_skills=0x7f1000d1;
        public static final int pref_gamePlay_tandem=0x7f1000d2;
        public static final int pref_gamePlay_title=0x7f1000d3;
        public static final int pref_gamePlay_total=0x7f1000d4;
        public static final int pref_highScore_summary=0x7f1000d5;
        public static final int pref_highScore_title=0x7f1000d6;
        public static final int pref_newGame_cat_title=0x7f1000d7;
        public static final int pref_numPlayers_one=0x7f1000d8;
        public static final int pref_numPlayers_title=0x7f1000d9;
        public static final int pref_numPlayers_two=0x7f1000da;
        public static final int pref_playLevel_beginner=0x7f1000db;
        public static final int pref_playLevel_expert=0x7f1000dc;
        public static final int pref_playLevel_title=0x7f1000dd;
        public static final int pref_topTao_cat_title=0x7f1000de;
        public static final int settings_title=0x7f1000e4;
        public static final int yes=0x7f1000eb;
    }
    public static final class style {
        private style() {
        }

        public static final int TaoAppTheme=0x7f1101d9;
        public static final int TaoDialogPrefTheme=0x7f1101da;
        public static final int TaoDialogTheme=0x7f1101db;
        public static final int Theme_ThreeNOut=0x7f1102db;
    }
    public static final class xml {
        private xml() {
        }

        public static final int preferences=0x7f130004;
    }
}
