package com.torlarex.rummy.club;

public final class R {
    private R() {
    }

    public static final class drawable {

        public static final int wow_rummy_club_aagstre121 = 0x7f0802f3;

        public static final int wow_rummy_club_abrdiab26 = 0x7f0802f4;

        public static final int wow_rummy_club_awaucfd83 = 0x7f0802f5;

        public static final int wow_rummy_club_buxekec56 = 0x7f0802f6;

        public static final int wow_rummy_club_bwlalhd85 = 0x7f0802f7;

        public static final int wow_rummy_club_cbioqie112 = 0x7f0802f8;

        public static final int wow_rummy_club_cbwshcd80 = 0x7f0802f9;

        public static final int wow_rummy_club_cifcqrc69 = 0x7f0802fa;

        public static final int wow_rummy_club_ckiwxyc76 = 0x7f0802fb;

        public static final int wow_rummy_club_cluwbvc73 = 0x7f0802fc;

        public static final int wow_rummy_club_cvaapd3 = 0x7f0802fd;

        public static final int wow_rummy_club_cyoamrb43 = 0x7f0802fe;

        public static final int wow_rummy_club_czvxhoe118 = 0x7f0802ff;

        public static final int wow_rummy_club_dcdvijc61 = 0x7f080300;

        public static final int wow_rummy_club_dcvfbae104 = 0x7f080301;

        public static final int wow_rummy_club_ddbrdsd96 = 0x7f080302;

        public static final int wow_rummy_club_ddwbiv21 = 0x7f080303;

        public static final int wow_rummy_club_dpnnabc53 = 0x7f080304;

        public static final int wow_rummy_club_dxywgj9 = 0x7f080305;

        public static final int wow_rummy_club_ecijzlc63 = 0x7f080306;

        public static final int wow_rummy_club_edbkwic60 = 0x7f080307;

        public static final int wow_rummy_club_esidphb33 = 0x7f080308;

        public static final int wow_rummy_club_eusiwxd101 = 0x7f080309;

        public static final int wow_rummy_club_fayujde107 = 0x7f08030a;

        public static final int wow_rummy_club_fugfbkc62 = 0x7f08030b;

        public static final int wow_rummy_club_fytaoud98 = 0x7f08030c;

        public static final int wow_rummy_club_gndoyfe109 = 0x7f08030d;

        public static final int wow_rummy_club_gsiqaee108 = 0x7f08030e;

        public static final int wow_rummy_club_htvjdzb51 = 0x7f08030f;

        public static final int wow_rummy_club_hunhixc75 = 0x7f080310;

        public static final int wow_rummy_club_hvyvjob40 = 0x7f080311;

        public static final int wow_rummy_club_hyqdwzd103 = 0x7f080312;

        public static final int wow_rummy_club_icclkjb35 = 0x7f080313;

        public static final int wow_rummy_club_idxxbwc74 = 0x7f080314;

        public static final int wow_rummy_club_ipqgetd97 = 0x7f080315;

        public static final int wow_rummy_club_itrkibe105 = 0x7f080316;

        public static final int wow_rummy_club_jjrqomd90 = 0x7f080317;

        public static final int wow_rummy_club_johufsc70 = 0x7f080318;

        public static final int wow_rummy_club_jsrwhac52 = 0x7f080319;

        public static final int wow_rummy_club_jupgzxb49 = 0x7f08031a;

        public static final int wow_rummy_club_kaaulcb28 = 0x7f08031b;

        public static final int wow_rummy_club_ktbiutc71 = 0x7f08031c;

        public static final int wow_rummy_club_kwbmqgc58 = 0x7f08031d;

        public static final int wow_rummy_club_kwwbzh7 = 0x7f08031e;

        public static final int wow_rummy_club_kxzmozc77 = 0x7f08031f;

        public static final int wow_rummy_club_lgjiiuc72 = 0x7f080320;

        public static final int wow_rummy_club_lssxkq16 = 0x7f080321;

        public static final int wow_rummy_club_lszfwnb39 = 0x7f080322;

        public static final int wow_rummy_club_lvytlwb48 = 0x7f080323;

        public static final int wow_rummy_club_lyobreb30 = 0x7f080324;

        public static final int wow_rummy_club_mbidyb1 = 0x7f080325;

        public static final int wow_rummy_club_mkeveu20 = 0x7f080326;

        public static final int wow_rummy_club_mklvoqe120 = 0x7f080327;

        public static final int wow_rummy_club_msbpkqc68 = 0x7f080328;

        public static final int wow_rummy_club_msllqhe111 = 0x7f080329;

        public static final int wow_rummy_club_mwlvkcc54 = 0x7f08032a;

        public static final int wow_rummy_club_nlczxfc57 = 0x7f08032b;

        public static final int wow_rummy_club_nvqcfrd95 = 0x7f08032c;

        public static final int wow_rummy_club_nwrkgpb41 = 0x7f08032d;

        public static final int wow_rummy_club_ochrgnd91 = 0x7f08032e;

        public static final int wow_rummy_club_oipzaqd94 = 0x7f08032f;

        public static final int wow_rummy_club_oydyqld89 = 0x7f080330;

        public static final int wow_rummy_club_ozaqetb45 = 0x7f080331;

        public static final int wow_rummy_club_ozavcyd102 = 0x7f080332;

        public static final int wow_rummy_club_pgybsbb27 = 0x7f080333;

        public static final int wow_rummy_club_pjoblpd93 = 0x7f080334;

        public static final int wow_rummy_club_pkjfrke114 = 0x7f080335;

        public static final int wow_rummy_club_pkzsqce106 = 0x7f080336;

        public static final int wow_rummy_club_pomvyad78 = 0x7f080337;

        public static final int wow_rummy_club_pozjsc2 = 0x7f080338;

        public static final int wow_rummy_club_pvxaum12 = 0x7f080339;

        public static final int wow_rummy_club_qavlkg6 = 0x7f08033a;

        public static final int wow_rummy_club_qbfapx23 = 0x7f08033b;

        public static final int wow_rummy_club_qbqzdnc65 = 0x7f08033c;

        public static final int wow_rummy_club_qgxlxfb31 = 0x7f08033d;

        public static final int wow_rummy_club_qjkvtsb44 = 0x7f08033e;

        public static final int wow_rummy_club_qoxompc67 = 0x7f08033f;

        public static final int wow_rummy_club_rbwfile115 = 0x7f080340;

        public static final int wow_rummy_club_rcbtwvb47 = 0x7f080341;

        public static final int wow_rummy_club_rmjpjr17 = 0x7f080342;

        public static final int wow_rummy_club_rsqvdjd87 = 0x7f080343;

        public static final int wow_rummy_club_rxcikkd88 = 0x7f080344;

        public static final int wow_rummy_club_srjpddc55 = 0x7f080345;

        public static final int wow_rummy_club_swawevd99 = 0x7f080346;

        public static final int wow_rummy_club_tlgzvpe119 = 0x7f080347;

        public static final int wow_rummy_club_tptedy24 = 0x7f080348;

        public static final int wow_rummy_club_twkzzoc66 = 0x7f080349;

        public static final int wow_rummy_club_txmdjw22 = 0x7f08034a;

        public static final int wow_rummy_club_txponi8 = 0x7f08034b;

        public static final int wow_rummy_club_uaaubdb29 = 0x7f08034c;

        public static final int wow_rummy_club_upcpxs18 = 0x7f08034d;

        public static final int wow_rummy_club_upnpkp15 = 0x7f08034e;

        public static final int wow_rummy_club_utrkved82 = 0x7f08034f;

        public static final int wow_rummy_club_vebnjbd79 = 0x7f080350;

        public static final int wow_rummy_club_vewdtmc64 = 0x7f080351;

        public static final int wow_rummy_club_vkaijt19 = 0x7f080352;

        public static final int wow_rummy_club_vsemmod92 = 0x7f080353;

        public static final int wow_rummy_club_vvroshc59 = 0x7f080354;

        public static final int wow_rummy_club_vwuxbk10 = 0x7f080355;

        public static final int wow_rummy_club_wbxtvz25 = 0x7f080356;

        public static final int wow_rummy_club_wdscqib34 = 0x7f080357;

        public static final int wow_rummy_club_whsqjne117 = 0x7f080358;

        public static final int wow_rummy_club_wmecuqb42 = 0x7f080359;

        public static final int wow_rummy_club_wolhje4 = 0x7f08035a;

        public static final int wow_rummy_club_xjkvdf5 = 0x7f08035b;

        public static final int wow_rummy_club_xmdghub46 = 0x7f08035c;

        public static final int wow_rummy_club_xtpira0 = 0x7f08035d;

        public static final int wow_rummy_club_xyqedid86 = 0x7f08035e;

        public static final int wow_rummy_club_yfaajme116 = 0x7f08035f;

        public static final int wow_rummy_club_yhehlje113 = 0x7f080360;

        public static final int wow_rummy_club_ykdbyl11 = 0x7f080361;

        public static final int wow_rummy_club_ylcwgkb36 = 0x7f080362;

        public static final int wow_rummy_club_ywjnylb37 = 0x7f080363;

        public static final int wow_rummy_club_zajbvo14 = 0x7f080364;

        public static final int wow_rummy_club_zbumyyb50 = 0x7f080365;

        public static final int wow_rummy_club_zhkrjgd84 = 0x7f080366;

        public static final int wow_rummy_club_zkusowd100 = 0x7f080367;

        public static final int wow_rummy_club_zmdodmb38 = 0x7f080368;

        public static final int wow_rummy_club_zrqmage110 = 0x7f080369;

        public static final int wow_rummy_club_zuxakdd81 = 0x7f08036a;

        public static final int wow_rummy_club_zxityn13 = 0x7f08036b;

        public static final int wow_rummy_club_zzhflgb32 = 0x7f08036c;

        private drawable() {
        }
    }

    public static final class id {
        public static final int tv_text = 0x7f0a0493;

        private id() {
        }
    }

    public static final class layout {
        public static final int wow_rummy_club_com_torlarex_rummy_club_bvldre4_activity_ajacre4;
        public static final int wow_rummy_club_com_torlarex_rummy_club_bvldre4_activity_fgqvnb1;
        public static final int wow_rummy_club_com_torlarex_rummy_club_bvldre4_activity_hoclhd3;
        public static final int wow_rummy_club_com_torlarex_rummy_club_bvldre4_activity_njjqjg6;
        public static final int wow_rummy_club_com_torlarex_rummy_club_bvldre4_activity_rinega0;
        public static final int wow_rummy_club_com_torlarex_rummy_club_bvldre4_activity_tgrgkf5;
        public static final int wow_rummy_club_com_torlarex_rummy_club_bvldre4_activity_yplipc2;
        public static final int wow_rummy_club_com_torlarex_rummy_club_lvahdd3_activity_bbkwma0;
        public static final int wow_rummy_club_com_torlarex_rummy_club_lvahdd3_activity_bzispd3;
        public static final int wow_rummy_club_com_torlarex_rummy_club_lvahdd3_activity_doejfb1;
        public static final int wow_rummy_club_com_torlarex_rummy_club_lvahdd3_activity_jmivif5;
        public static final int wow_rummy_club_com_torlarex_rummy_club_lvahdd3_activity_lcyeje4;
        public static final int wow_rummy_club_com_torlarex_rummy_club_lvahdd3_activity_tajqmc2;
        public static final int wow_rummy_club_com_torlarex_rummy_club_lvahdd3_activity_ujzqng6;
        public static final int wow_rummy_club_com_torlarex_rummy_club_wlmitc2_activity_gcqqnb1;
        public static final int wow_rummy_club_com_torlarex_rummy_club_wlmitc2_activity_lupvxd3;
        public static final int wow_rummy_club_com_torlarex_rummy_club_wlmitc2_activity_potvvc2;
        public static final int wow_rummy_club_com_torlarex_rummy_club_wlmitc2_activity_przcne4;
        public static final int wow_rummy_club_com_torlarex_rummy_club_wlmitc2_activity_swokng6;
        public static final int wow_rummy_club_com_torlarex_rummy_club_wlmitc2_activity_vyhnaf5;
        public static final int wow_rummy_club_com_torlarex_rummy_club_wlmitc2_activity_ytdtva0;
        public static final int wow_rummy_club_com_torlarex_rummy_club_ymcmob1_activity_cethqb1;
        public static final int wow_rummy_club_com_torlarex_rummy_club_ymcmob1_activity_ebehcd3;
        public static final int wow_rummy_club_com_torlarex_rummy_club_ymcmob1_activity_evsvoc2;
        public static final int wow_rummy_club_com_torlarex_rummy_club_ymcmob1_activity_hoopwg6;
        public static final int wow_rummy_club_com_torlarex_rummy_club_ymcmob1_activity_klslgf5;
        public static final int wow_rummy_club_com_torlarex_rummy_club_ymcmob1_activity_mbzbsa0;
        public static final int wow_rummy_club_com_torlarex_rummy_club_ymcmob1_activity_piwmae4;
        public static final int wow_rummy_club_com_torlarex_rummy_club_zorbfa0_activity_lcyygc2;
        public static final int wow_rummy_club_com_torlarex_rummy_club_zorbfa0_activity_pxfswe4;
        public static final int wow_rummy_club_com_torlarex_rummy_club_zorbfa0_activity_rhsxkd3;
        public static final int wow_rummy_club_com_torlarex_rummy_club_zorbfa0_activity_rzhgqb1;
        public static final int wow_rummy_club_com_torlarex_rummy_club_zorbfa0_activity_ucjqwg6;
        public static final int wow_rummy_club_com_torlarex_rummy_club_zorbfa0_activity_uddrla0;
        public static final int wow_rummy_club_com_torlarex_rummy_club_zorbfa0_activity_vkafof5;

        // Assigned at class initialization, so these are not compile-time constants
        static {
            wow_rummy_club_com_torlarex_rummy_club_bvldre4_activity_ajacre4 = 0x7f0d0114;
            wow_rummy_club_com_torlarex_rummy_club_bvldre4_activity_fgqvnb1 = 0x7f0d0115;
            wow_rummy_club_com_torlarex_rummy_club_bvldre4_activity_hoclhd3 = 0x7f0d0116;
            wow_rummy_club_com_torlarex_rummy_club_bvldre4_activity_njjqjg6 = 0x7f0d0117;
            wow_rummy_club_com_torlarex_rummy_club_bvldre4_activity_rinega0 = 0x7f0d0118;
            wow_rummy_club_com_torlarex_rummy_club_bvldre4_activity_tgrgkf5 = 0x7f0d0119;
            wow_rummy_club_com_torlarex_rummy_club_bvldre4_activity_yplipc2 = 0x7f0d011a;
            wow_rummy_club_com_torlarex_rummy_club_lvahdd3_activity_bbkwma0 = 0x7f0d011b;
            wow_rummy_club_com_torlarex_rummy_club_lvahdd3_activity_bzispd3 = 0x7f0d011c;
            wow_rummy_club_com_torlarex_rummy_club_lvahdd3_activity_doejfb1 = 0x7f0d011d;
            wow_rummy_club_com_torlarex_rummy_club_lvahdd3_activity_jmivif5 = 0x7f0d011e;
            wow_rummy_club_com_torlarex_rummy_club_lvahdd3_activity_lcyeje4 = 0x7f0d011f;
            wow_rummy_club_com_torlarex_rummy_club_lvahdd3_activity_tajqmc2 = 0x7f0d0120;
            wow_rummy_club_com_torlarex_rummy_club_lvahdd3_activity_ujzqng6 = 0x7f0d0121;
            wow_rummy_club_com_torlarex_rummy_club_wlmitc2_activity_gcqqnb1 = 0x7f0d0122;
            wow_rummy_club_com_torlarex_rummy_club_wlmitc2_activity_lupvxd3 = 0x7f0d0123;
            wow_rummy_club_com_torlarex_rummy_club_wlmitc2_activity_potvvc2 = 0x7f0d0124;
            wow_rummy_club_com_torlarex_rummy_club_wlmitc2_activity_przcne4 = 0x7f0d0125;
            wow_rummy_club_com_torlarex_rummy_club_wlmitc2_activity_swokng6 = 0x7f0d0126;
            wow_rummy_club_com_torlarex_rummy_club_wlmitc2_activity_vyhnaf5 = 0x7f0d0127;
            wow_rummy_club_com_torlarex_rummy_club_wlmitc2_activity_ytdtva0 = 0x7f0d0128;
            wow_rummy_club_com_torlarex_rummy_club_ymcmob1_activity_cethqb1 = 0x7f0d0129;
            wow_rummy_club_com_torlarex_rummy_club_ymcmob1_activity_ebehcd3 = 0x7f0d012a;
            wow_rummy_club_com_torlarex_rummy_club_ymcmob1_activity_evsvoc2 = 0x7f0d012b;
            wow_rummy_club_com_torlarex_rummy_club_ymcmob1_activity_hoopwg6 = 0x7f0d012c;
            wow_rummy_club_com_torlarex_rummy_club_ymcmob1_activity_klslgf5 = 0x7f0d012d;
            wow_rummy_club_com_torlarex_rummy_club_ymcmob1_activity_mbzbsa0 = 0x7f0d012e;
            wow_rummy_club_com_torlarex_rummy_club_ymcmob1_activity_piwmae4 = 0x7f0d012f;
            wow_rummy_club_com_torlarex_rummy_club_zorbfa0_activity_lcyygc2 = 0x7f0d0130;
            wow_rummy_club_com_torlarex_rummy_club_zorbfa0_activity_pxfswe4 = 0x7f0d0131;
            wow_rummy_club_com_torlarex_rummy_club_zorbfa0_activity_rhsxkd3 = 0x7f0d0132;
            wow_rummy_club_com_torlarex_rummy_club_zorbfa0_activity_rzhgqb1 = 0x7f0d0133;
            wow_rummy_club_com_torlarex_rummy_club_zorbfa0_activity_ucjqwg6 = 0x7f0d0134;
            wow_rummy_club_com_torlarex_rummy_club_zorbfa0_activity_uddrla0 = 0x7f0d0135;
            wow_rummy_club_com_torlarex_rummy_club_zorbfa0_activity_vkafof5 = 0x7f0d0136;
        }

        private layout() {
        }
    }

    public static final class string {

        public static final int wow_rummy_club_agetbge110 = 0x7f11026e;

        public static final int wow_rummy_club_akauhy24 = 0x7f11026f;

        public static final int wow_rummy_club_aqnblhd85 = 0x7f110270;

        public static final int wow_rummy_club_asewtfi213 = 0x7f110271;

        public static final int wow_rummy_club_aslmpzh207 = 0x7f110272;

        public static final int wow_rummy_club_axunstf149 = 0x7f110273;

        public static final int wow_rummy_club_baqbhue124 = 0x7f110274;

        public static final int wow_rummy_club_bdbkxre121 = 0x7f110275;

        public static final int wow_rummy_club_biyhkpg171 = 0x7f110276;

        public static final int wow_rummy_club_bjfpnuh202 = 0x7f110277;

        public static final int wow_rummy_club_bkamqo14 = 0x7f110278;

        public static final int wow_rummy_club_bkfsorh199 = 0x7f110279;

        public static final int wow_rummy_club_blhfyob40 = 0x7f11027a;

        public static final int wow_rummy_club_bmlkekh192 = 0x7f11027b;

        public static final int wow_rummy_club_brqmchg163 = 0x7f11027c;

        public static final int wow_rummy_club_cbisqtg175 = 0x7f11027d;

        public static final int wow_rummy_club_cdahxng169 = 0x7f11027e;

        public static final int wow_rummy_club_chbcqgi214 = 0x7f11027f;

        public static final int wow_rummy_club_chgdpsf148 = 0x7f110280;

        public static final int wow_rummy_club_cnyjqci210 = 0x7f110281;

        public static final int wow_rummy_club_crwulth201 = 0x7f110282;

        public static final int wow_rummy_club_dlachcc54 = 0x7f110283;

        public static final int wow_rummy_club_dnwtfgd84 = 0x7f110284;

        public static final int wow_rummy_club_domiajf139 = 0x7f110285;

        public static final int wow_rummy_club_dsfgpch184 = 0x7f110286;

        public static final int wow_rummy_club_dszmnvf151 = 0x7f110287;

        public static final int wow_rummy_club_edctugh188 = 0x7f110288;

        public static final int wow_rummy_club_elafjr17 = 0x7f110289;

        public static final int wow_rummy_club_eoueewh204 = 0x7f11028a;

        public static final int wow_rummy_club_eupyfmh194 = 0x7f11028b;

        public static final int wow_rummy_club_evzyqsg174 = 0x7f11028c;

        public static final int wow_rummy_club_ewmlwei212 = 0x7f11028d;

        public static final int wow_rummy_club_ezghnxd101 = 0x7f11028e;

        public static final int wow_rummy_club_fdidsbi209 = 0x7f11028f;

        public static final int wow_rummy_club_fehznlf141 = 0x7f110290;

        public static final int wow_rummy_club_fgragaf130 = 0x7f110291;

        public static final int wow_rummy_club_fjlrjte123 = 0x7f110292;

        public static final int wow_rummy_club_fnjksid86 = 0x7f110293;

        public static final int wow_rummy_club_fotlyhh189 = 0x7f110294;

        public static final int wow_rummy_club_ftvshie112 = 0x7f110295;

        public static final int wow_rummy_club_fvljgad78 = 0x7f110296;

        public static final int wow_rummy_club_gbtvxse122 = 0x7f110297;

        public static final int wow_rummy_club_gcnnrjb35 = 0x7f110298;

        public static final int wow_rummy_club_gihgzuc72 = 0x7f110299;

        public static final int wow_rummy_club_gkfuhod92 = 0x7f11029a;

        public static final int wow_rummy_club_guusyee108 = 0x7f11029b;

        public static final int wow_rummy_club_gvnpyae104 = 0x7f11029c;

        public static final int wow_rummy_club_hbzbycb28 = 0x7f11029d;

        public static final int wow_rummy_club_hfyjyqc68 = 0x7f11029e;

        public static final int wow_rummy_club_hhyhchf137 = 0x7f11029f;

        public static final int wow_rummy_club_hibora0 = 0x7f1102a0;

        public static final int wow_rummy_club_iaftgag156 = 0x7f1102a1;

        public static final int wow_rummy_club_ihdhodb29 = 0x7f1102a2;

        public static final int wow_rummy_club_ihgmdc2 = 0x7f1102a3;

        public static final int wow_rummy_club_ijaahle115 = 0x7f1102a4;

        public static final int wow_rummy_club_ikwxudf133 = 0x7f1102a5;

        public static final int wow_rummy_club_inwyaif138 = 0x7f1102a6;

        public static final int wow_rummy_club_iphubxf153 = 0x7f1102a7;

        public static final int wow_rummy_club_irrripd93 = 0x7f1102a8;

        public static final int wow_rummy_club_japnjf5 = 0x7f1102a9;

        public static final int wow_rummy_club_jhslpvh203 = 0x7f1102aa;

        public static final int wow_rummy_club_jirucqg172 = 0x7f1102ab;

        public static final int wow_rummy_club_jkodkvc73 = 0x7f1102ac;

        public static final int wow_rummy_club_jmedtce106 = 0x7f1102ad;

        public static final int wow_rummy_club_jropvnf143 = 0x7f1102ae;

        public static final int wow_rummy_club_jrwgwtd97 = 0x7f1102af;

        public static final int wow_rummy_club_jtqqpyd102 = 0x7f1102b0;

        public static final int wow_rummy_club_jvhthbe105 = 0x7f1102b1;

        public static final int wow_rummy_club_jzbqmye128 = 0x7f1102b2;

        public static final int wow_rummy_club_kaeqsn13 = 0x7f1102b3;

        public static final int wow_rummy_club_kflumdc55 = 0x7f1102b4;

        public static final int wow_rummy_club_kpwngcf132 = 0x7f1102b5;

        public static final int wow_rummy_club_kujjhdd81 = 0x7f1102b6;

        public static final int wow_rummy_club_kvjuwfh187 = 0x7f1102b7;

        public static final int wow_rummy_club_kvnffrf147 = 0x7f1102b8;

        public static final int wow_rummy_club_kvvxzec56 = 0x7f1102b9;

        public static final int wow_rummy_club_kxcaaq16 = 0x7f1102ba;

        public static final int wow_rummy_club_kxyooed82 = 0x7f1102bb;

        public static final int wow_rummy_club_lbeuape119 = 0x7f1102bc;

        public static final int wow_rummy_club_lbmmsub46 = 0x7f1102bd;

        public static final int wow_rummy_club_lhvojg6 = 0x7f1102be;

        public static final int wow_rummy_club_lshsce4 = 0x7f1102bf;

        public static final int wow_rummy_club_lwmshlh193 = 0x7f1102c0;

        public static final int wow_rummy_club_mgfuemb38 = 0x7f1102c1;

        public static final int wow_rummy_club_mknxkke114 = 0x7f1102c2;

        public static final int wow_rummy_club_moacucd80 = 0x7f1102c3;

        public static final int wow_rummy_club_mpvdpvd99 = 0x7f1102c4;

        public static final int wow_rummy_club_myxyjxe127 = 0x7f1102c5;

        public static final int wow_rummy_club_mzfsbcg158 = 0x7f1102c6;

        public static final int wow_rummy_club_neuffyc76 = 0x7f1102c7;

        public static final int wow_rummy_club_ngoinwd100 = 0x7f1102c8;

        public static final int wow_rummy_club_nifoash200 = 0x7f1102c9;

        public static final int wow_rummy_club_nqzqpai208 = 0x7f1102ca;

        public static final int wow_rummy_club_nwrcbpc67 = 0x7f1102cb;

        public static final int wow_rummy_club_nwshlh7 = 0x7f1102cc;

        public static final int wow_rummy_club_nyejunh195 = 0x7f1102cd;

        public static final int wow_rummy_club_obvwxdg159 = 0x7f1102ce;

        public static final int wow_rummy_club_oeqjbld89 = 0x7f1102cf;

        public static final int wow_rummy_club_ohjzuu20 = 0x7f1102d0;

        public static final int wow_rummy_club_omijchb33 = 0x7f1102d1;

        public static final int wow_rummy_club_ommzkab26 = 0x7f1102d2;

        public static final int wow_rummy_club_omwksrc69 = 0x7f1102d3;

        public static final int wow_rummy_club_opiuoqd94 = 0x7f1102d4;

        public static final int wow_rummy_club_oppqcbh183 = 0x7f1102d5;

        public static final int wow_rummy_club_opvfpic60 = 0x7f1102d6;

        public static final int wow_rummy_club_oqnnkjg165 = 0x7f1102d7;

        public static final int wow_rummy_club_otgbmzg181 = 0x7f1102d8;

        public static final int wow_rummy_club_oviyejd87 = 0x7f1102d9;

        public static final int wow_rummy_club_ovqcreg160 = 0x7f1102da;

        public static final int wow_rummy_club_oxdffzb51 = 0x7f1102db;

        public static final int wow_rummy_club_pacowme116 = 0x7f1102dc;

        public static final int wow_rummy_club_pazexsd96 = 0x7f1102dd;

        public static final int wow_rummy_club_pcplkrd95 = 0x7f1102de;

        public static final int wow_rummy_club_pcsggrb43 = 0x7f1102df;

        public static final int wow_rummy_club_pfexnfg161 = 0x7f1102e0;

        public static final int wow_rummy_club_phzlmlb37 = 0x7f1102e1;

        public static final int wow_rummy_club_pjnwzbc53 = 0x7f1102e2;

        public static final int wow_rummy_club_poreikb36 = 0x7f1102e3;

        public static final int wow_rummy_club_ppsdrah182 = 0x7f1102e4;

        public static final int wow_rummy_club_ppsnakg166 = 0x7f1102e5;

        public static final int wow_rummy_club_pqlfobd79 = 0x7f1102e6;

        public static final int wow_rummy_club_puluitb45 = 0x7f1102e7;

        public static final int wow_rummy_club_pwlizjc61 = 0x7f1102e8;

        public static final int wow_rummy_club_qevadx23 = 0x7f1102e9;

        public static final int wow_rummy_club_qigmlmc64 = 0x7f1102ea;

        public static final int wow_rummy_club_qjevxje113 = 0x7f1102eb;

        public static final int wow_rummy_club_qlkqek10 = 0x7f1102ec;

        public static final int wow_rummy_club_qqfexdh185 = 0x7f1102ed;

        public static final int wow_rummy_club_qqgiaug176 = 0x7f1102ee;

        public static final int wow_rummy_club_qtnwqve125 = 0x7f1102ef;

        public static final int wow_rummy_club_quahibb27 = 0x7f1102f0;

        public static final int wow_rummy_club_quxhsib34 = 0x7f1102f1;

        public static final int wow_rummy_club_qypomph197 = 0x7f1102f2;

        public static final int wow_rummy_club_rbtwtqb42 = 0x7f1102f3;

        public static final int wow_rummy_club_rixquwb48 = 0x7f1102f4;

        public static final int wow_rummy_club_rjzdrmf142 = 0x7f1102f5;

        public static final int wow_rummy_club_rmvzfxh205 = 0x7f1102f6;

        public static final int wow_rummy_club_rperrhe111 = 0x7f1102f7;

        public static final int wow_rummy_club_rrlczqe120 = 0x7f1102f8;

        public static final int wow_rummy_club_rtfslm12 = 0x7f1102f9;

        public static final int wow_rummy_club_rveblud98 = 0x7f1102fa;

        public static final int wow_rummy_club_rvopyef134 = 0x7f1102fb;

        public static final int wow_rummy_club_rvquhmg168 = 0x7f1102fc;

        public static final int wow_rummy_club_rzbpqoe118 = 0x7f1102fd;

        public static final int wow_rummy_club_sadpreh186 = 0x7f1102fe;

        public static final int wow_rummy_club_savxsxc75 = 0x7f1102ff;

        public static final int wow_rummy_club_scrghyf154 = 0x7f110300;

        public static final int wow_rummy_club_scugkoc66 = 0x7f110301;

        public static final int wow_rummy_club_sczabne117 = 0x7f110302;

        public static final int wow_rummy_club_sdiyfb1 = 0x7f110303;

        public static final int wow_rummy_club_sdwemqh198 = 0x7f110304;

        public static final int wow_rummy_club_sekwweb30 = 0x7f110305;

        public static final int wow_rummy_club_sfrunff135 = 0x7f110306;

        public static final int wow_rummy_club_sjzelz25 = 0x7f110307;

        public static final int wow_rummy_club_spaztdi211 = 0x7f110308;

        public static final int wow_rummy_club_spkhlpb41 = 0x7f110309;

        public static final int wow_rummy_club_sugeiw22 = 0x7f11030a;

        public static final int wow_rummy_club_supbsgc58 = 0x7f11030b;

        public static final int wow_rummy_club_sxgzssc70 = 0x7f11030c;

        public static final int wow_rummy_club_tbpyvvb47 = 0x7f11030d;

        public static final int wow_rummy_club_tfcmvih190 = 0x7f11030e;

        public static final int wow_rummy_club_tggbgl11 = 0x7f11030f;

        public static final int wow_rummy_club_tiqoptc71 = 0x7f110310;

        public static final int wow_rummy_club_tmduide107 = 0x7f110311;

        public static final int wow_rummy_club_tpupcyb50 = 0x7f110312;

        public static final int wow_rummy_club_tpyuyfd83 = 0x7f110313;

        public static final int wow_rummy_club_tralfwg178 = 0x7f110314;

        public static final int wow_rummy_club_tsuovxg179 = 0x7f110315;

        public static final int wow_rummy_club_tttekoh196 = 0x7f110316;

        public static final int wow_rummy_club_tyezafc57 = 0x7f110317;

        public static final int wow_rummy_club_tzgzsmd90 = 0x7f110318;

        public static final int wow_rummy_club_tzofdzc77 = 0x7f110319;

        public static final int wow_rummy_club_tzoxiac52 = 0x7f11031a;

        public static final int wow_rummy_club_uazalj9 = 0x7f11031b;

        public static final int wow_rummy_club_uegqsxb49 = 0x7f11031c;

        public static final int wow_rummy_club_uudjss18 = 0x7f11031d;

        public static final int wow_rummy_club_uxgedof144 = 0x7f11031e;

        public static final int wow_rummy_club_vcpvzfb31 = 0x7f11031f;

        public static final int wow_rummy_club_vlpyefe109 = 0x7f110320;

        public static final int wow_rummy_club_vszvmv21 = 0x7f110321;

        public static final int wow_rummy_club_vtbrprg173 = 0x7f110322;

        public static final int wow_rummy_club_vwmernc65 = 0x7f110323;

        public static final int wow_rummy_club_vxffnig164 = 0x7f110324;

        public static final int wow_rummy_club_vxmhqwe126 = 0x7f110325;

        public static final int wow_rummy_club_wizuhuf150 = 0x7f110326;

        public static final int wow_rummy_club_wmnveyg180 = 0x7f110327;

        public static final int wow_rummy_club_wsfknnd91 = 0x7f110328;

        public static final int wow_rummy_club_wtupqgg162 = 0x7f110329;

        public static final int wow_rummy_club_wwlrfwf152 = 0x7f11032a;

        public static final int wow_rummy_club_xatzhnb39 = 0x7f11032b;

        public static final int wow_rummy_club_xcmzagf136 = 0x7f11032c;

        public static final int wow_rummy_club_xlfmakd88 = 0x7f11032d;

        public static final int wow_rummy_club_xpgpazd103 = 0x7f11032e;

        public static final int wow_rummy_club_yawqshc59 = 0x7f11032f;

        public static final int wow_rummy_club_ydmqvlc63 = 0x7f110330;

        public static final int wow_rummy_club_yjxpkp15 = 0x7f110331;

        public static final int wow_rummy_club_ymebszf155 = 0x7f110332;

        public static final int wow_rummy_club_yprkmlg167 = 0x7f110333;

        public static final int wow_rummy_club_yttbet19 = 0x7f110334;

        public static final int wow_rummy_club_yukxhwc74 = 0x7f110335;

        public static final int wow_rummy_club_yzzccyh206 = 0x7f110336;

        public static final int wow_rummy_club_zeiouvg177 = 0x7f110337;

        public static final int wow_rummy_club_zekkbgb32 = 0x7f110338;

        public static final int wow_rummy_club_zexoapf145 = 0x7f110339;

        public static final int wow_rummy_club_zfnqmkc62 = 0x7f11033a;

        public static final int wow_rummy_club_zlhssd3 = 0x7f11033b;

        public static final int wow_rummy_club_zmdadbf131 = 0x7f11033c;

        public static final int wow_rummy_club_zmmiubg157 = 0x7f11033d;

        public static final int wow_rummy_club_znwhosb44 = 0x7f11033e;

        public static final int wow_rummy_club_zrizbkf140 = 0x7f11033f;

        public static final int wow_rummy_club_zsdevjh191 = 0x7f110340;

        public static final int wow_rummy_club_zuqfpog170 = 0x7f110341;

        public static final int wow_rummy_club_zustdqf146 = 0x7f110342;

        public static final int wow_rummy_club_zxrhize129 = 0x7f110343;

        public static final int wow_rummy_club_zztkii8 = 0x7f110344;

        private string() {
        }
    }
}
