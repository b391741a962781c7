package com.brirenia.pxrwallet;

public final class R {

    public static final class color {
        public static int black = 2131099711;
        public static int ic_launcher_background = 2131099787;
        public static int purple_200 = 2131100319;
        public static int purple_500 = 2131100320;
        public static int purple_700 = 2131100321;
        public static int teal_200 = 2131100334;
        public static int teal_700 = 2131100335;
        public static int text_black = 2131100336;
        public static int white = 2131100341;

        private color() {
        }
    }

    private R() {
    }

    public static final class drawable {
        public static int addwallet = 2131230850;
        public static int applogo = 2131230895;
        public static int arrow_receive = 2131230980;
        public static int arrow_send = 2131230981;
        public static int backspace = 2131230984;
        public static int bg_circle = 2131230985;
        public static int bg_circle_green = 2131230986;
        public static int bg_circle_red = 2131230987;
        public static int bg_circle_tran = 2131230988;
        public static int bnb_icon = 2131230989;
        public static int btc_icon = 2131230990;
        public static int button_back = 2131230999;
        public static int buyicon = 2131231000;
        public static int earnicon = 2131231025;
        public static int edittext_back = 2131231026;
        public static int eth_icon = 2131231027;
        public static int help = 2131231030;
        public static int ic_check_bold_24dp = 2131231032;
        public static int ic_copy = 2131231035;
        public static int ic_launcher_background = 2131231037;
        public static int ic_launcher_foreground = 2131231038;
        public static int ic_share = 2131231048;
        public static int layout_selector_tran = 2131231049;
        public static int lock = 2131231050;
        public static int lock_bg_white = 2131231051;
        public static int polygon = 2131231123;
        public static int pxr_qr = 2131231124;
        public static int pxrlogo = 2131231125;
        public static int twitter = 2131231129;
        public static int walletimg = 2131231130;

        private drawable() {
        }
    }

    public static final class id {
        public static int b_button = 2131361950;
        public static int bnb_change = 2131361961;
        public static int bnb_price = 2131361962;
        public static int bnb_qty = 2131361963;
        public static int bnb_qty_price = 2131361964;
        public static int btc_amount = 2131361975;
        public static int btc_change = 2131361976;
        public static int btc_price = 2131361977;
        public static int btc_qty = 2131361978;
        public static int btn_cloude = 2131361979;
        public static int btn_confirm = 2131361980;
        public static int btn_manualy = 2131361981;
        public static int btn_no = 2131361982;
        public static int btn_send = 2131361983;
        public static int createWallet = 2131362022;
        public static int cursor = 2131362024;
        public static int et_address = 2131362072;
        public static int et_amount = 2131362073;
        public static int eth_change = 2131362074;
        public static int eth_price = 2131362075;
        public static int eth_qty = 2131362076;
        public static int eth_qty_price = 2131362077;
        public static int header_title = 2131362116;
        public static int icback = 2131362123;
        public static int importWallet = 2131362134;
        public static int iv_help = 2131362146;
        public static int iv_lock = 2131362147;
        public static int iv_ok = 2131362148;
        public static int iv_twitter = 2131362149;
        public static int layout_psd = 2131362154;
        public static int ll = 2131362165;
        public static int ll_copy = 2131362166;
        public static int ll_receive = 2131362167;
        public static int ll_send = 2131362168;
        public static int ll_share = 2131362169;
        public static int llearn = 2131362170;
        public static int llearn2 = 2131362171;
        public static int llnext = 2131362172;
        public static int m_change = 2131362174;
        public static int m_price = 2131362175;
        public static int m_qty = 2131362176;
        public static int m_qty_price = 2131362177;
        public static int number0 = 2131362264;
        public static int number1 = 2131362265;
        public static int number2 = 2131362266;
        public static int number3 = 2131362267;
        public static int number4 = 2131362268;
        public static int number5 = 2131362269;
        public static int number6 = 2131362270;
        public static int number7 = 2131362271;
        public static int number8 = 2131362272;
        public static int number9 = 2131362273;
        public static int numberB = 2131362274;
        public static int numberOK = 2131362275;
        public static int p_change = 2131362288;
        public static int p_price = 2131362289;
        public static int p_qty = 2131362290;
        public static int p_qty_price = 2131362291;
        public static int passcodeView = 2131362298;
        public static int skip = 2131362373;
        public static int tv_input_tip = 2131362457;
        public static int tv_pxr_address = 2131362458;
        public static int tv_qty = 2131362459;
        public static int tv_txt = 2131362460;
        public static int tvmain = 2131362461;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_backup_phrase = 2131558428;
        public static int activity_dashboard = 2131558429;
        public static int activity_import_wallet = 2131558430;
        public static int activity_main = 2131558431;
        public static int activity_pass_code_view = 2131558432;
        public static int activity_passcode = 2131558433;
        public static int activity_receive_page1 = 2131558434;
        public static int activity_receive_page2 = 2131558435;
        public static int activity_send_page1 = 2131558436;
        public static int activity_send_page2 = 2131558437;
        public static int activity_splash = 2131558438;
        public static int dialog_confirm = 2131558471;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131951698;
        public static int gcm_defaultSenderId = 2131951757;
        public static int google_api_key = 2131951758;
        public static int google_app_id = 2131951759;
        public static int google_crash_reporting_api_key = 2131951760;
        public static int google_storage_bucket = 2131951761;
        public static int lock_input_again = 2131951771;
        public static int lock_input_not_match = 2131951772;
        public static int please_enter_passcode = 2131951882;
        public static int project_id = 2131951883;

        private string() {
        }
    }

    public static final class style {
        public static int NumberInPasscode = 2132017493;
        public static int Theme_PXRWallet = 2132017806;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int network_security_config = 2132148227;

        private xml() {
        }
    }
}
