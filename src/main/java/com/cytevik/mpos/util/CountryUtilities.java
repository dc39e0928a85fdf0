/*
 * Holds a fixed table of countries in one static list, built lazily, and answers lookups on it by
 * numeric id, by list position, or for the center's own country. Every public method first builds
 * the table through setCountriesList when the shared list is still null, so callers need no set-up
 * call. getCountryById and getCountryPositionById scan forward from a start offset derived from
 * the id. Both treat -1 as a request for the country whose id is read from the general settings
 * held by AppGlobals. getCountryByPosition indexes the list directly, so a position returned by
 * getCountryPositionById can be passed straight back to it.
 */
package com.cytevik.mpos.util;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.v2invoices.Country;

import java.util.ArrayList;

/**
 * All members are static, so the table is shared by the whole process and every caller reads the
 * same list object.
 */
public class CountryUtilities {
    /**
     * Null until the first call of any method here. After that it holds the 237 entries appended
     * by setCountriesList, in the order they were added, and that order is what positions refer
     * to.
     */
    private static ArrayList<Country> countryList;

    /**
     * Builds a fresh list and assigns it to the shared field, so calling this again replaces the
     * table. A caller still holding the list from an earlier getCountryList keeps the old object.
     * Entries are appended in alphabetical name order with the leading number rising by one each
     * time, apart from the gap and the last entry noted below. The offset search in the lookups
     * relies on that order.
     */
    public static void setCountriesList() {
        // The capacity of 237 equals the number of add calls below (numbers 1 to 201 and 203 to
        // 238), so the backing array never has to grow while the table is built.
        countryList = new ArrayList<>(237);
        // Each entry gives a rising number, a two-letter code, the display name, an international
        // dialling code without the plus sign, an adjective for people of that country, and a
        // drawable resource for the flag. The lookups match on getId, and up to number 201 an
        // entry sits at position number minus one, so Afghanistan is at position 0.
        countryList.add(new Country(1, "AF", "Afghanistan", 93, "Afghan", R.drawable.flag_af));
        countryList.add(new Country(2, "AL", "Albania", 355, "Albanian", R.drawable.flag_al));
        countryList.add(new Country(3, "DZ", "Algeria", 213, "Algerian", R.drawable.flag_dz));
        // Where no adjective is known, the text "null" is stored. It is a four-letter string, not
        // a null reference, so a null check on that value will not detect it; compare against the
        // string instead.
        countryList.add(new Country(4, "AS", "American Samoa", 1684, "null", R.drawable.flag_as));
        countryList.add(new Country(5, "AD", "Andorra", 376, "Andorran", R.drawable.flag_ad));
        countryList.add(new Country(6, "AO", "Angola", 244, "Angolan", R.drawable.flag_ao));
        countryList.add(new Country(7, "AI", "Anguilla", 1264, "Anguillan", R.drawable.flag_ai));
        // Entries with no dedicated flag image use the generic ic_image_default drawable instead,
        // as here for Antarctica. Code that shows flags gets that placeholder rather than a
        // missing resource.
        countryList.add(new Country(8, "AQ", "Antarctica", 672, "Antarctican", R.drawable.ic_image_default));

        countryList.add(new Country(9, "AG", "Antigua and Barbuda", 1268, "Antiguan or Barbudan", R.drawable.flag_ag));
        countryList.add(new Country(10, "AR", "Argentina", 54, "Argentinian", R.drawable.flag_ar));
        countryList.add(new Country(11, "AM", "Armenia", 374, "Armenian", R.drawable.flag_am));
        countryList.add(new Country(12, "AW", "Aruba", 297, "Aruban", R.drawable.flag_aw));
        countryList.add(new Country(13, "AU", "Australia", 61, "Australian", R.drawable.flag_au));
        countryList.add(new Country(14, "AT", "Austria", 43, "Austrian", R.drawable.flag_at));
        countryList.add(new Country(15, "AZ", "Azerbaijan", 994, "Azerbaijani", R.drawable.flag_az));
        countryList.add(new Country(16, "BS", "Bahamas", 1242, "Bahamian", R.drawable.flag_bs));
        countryList.add(new Country(17, "BH", "Bahrain", 973, "Bahraini", R.drawable.flag_bh));
        countryList.add(new Country(18, "BD", "Bangladesh", 880, "Bangladeshi", R.drawable.flag_bd));
        countryList.add(new Country(19, "BB", "Barbados", 1246, "Barbadian", R.drawable.flag_bb));
        countryList.add(new Country(20, "BY", "Belarus", 375, "Belarusian", R.drawable.flag_by));
        countryList.add(new Country(21, "BE", "Belgium", 32, "Belgian", R.drawable.flag_be));
        countryList.add(new Country(22, "BZ", "Belize", 501, "Belizean", R.drawable.flag_bz));
        countryList.add(new Country(23, "BJ", "Benin", 229, "Beninese", R.drawable.flag_bj));
        // Dialling codes are not unique. Canada, Puerto Rico and the United States all carry 1,
        // and other codes such as 7, 39, 44, 61, 212, 381 and 970 are also shared. The code
        // therefore cannot serve as a lookup key, and no method here searches by it.
        countryList.add(new Country(24, "BM", "Bermuda", 1441, "Bermudian", R.drawable.flag_bm));
        countryList.add(new Country(25, "BT", "Bhutan", 975, "Bhutanese", R.drawable.flag_bt));
        countryList.add(new Country(26, "BO", "Bolivia", 591, "Bolivian", R.drawable.flag_bo));
        countryList.add(new Country(27, "BA", "Bosnia and Herzegovina", 387, "Bosnian", R.drawable.flag_ba));
        countryList.add(new Country(28, "BW", "Botswana", 267, "Botswanan", R.drawable.flag_bw));
        countryList.add(new Country(29, "BR", "Brazil", 55, "Brazilian", R.drawable.flag_br));
        countryList.add(new Country(30, "IO", "British Indian Ocean Territory", 246, "null", R.drawable.flag_io));
        countryList.add(new Country(31, "VG", "British Virgin Islands", 1284, "null", R.drawable.flag_vg));
        countryList.add(new Country(32, "BN", "Brunei", 673, "Bruneian", R.drawable.flag_bn));
        countryList.add(new Country(33, "BG", "Bulgaria", 359, "Bulgarian", R.drawable.flag_bg));
        countryList.add(new Country(34, "BF", "Burkina Faso", 226, "Burkinese", R.drawable.flag_bf));
        countryList.add(new Country(35, "MM", "Burma (Myanmar)", 95, "Burmese", R.drawable.flag_mm));

        countryList.add(new Country(36, "BI", "Burundi", 257, "Burundian", R.drawable.flag_bi));
        countryList.add(new Country(37, "KH", "Cambodia", 855, "Cambodian", R.drawable.flag_kh));
        countryList.add(new Country(38, "CM", "Cameroon", 237, "Cameroonian", R.drawable.flag_cm));
        countryList.add(new Country(39, "CA", "Canada", 1, "Canadian", R.drawable.flag_ca));
        countryList.add(new Country(40, "CV", "Cape Verde", 238, "Cape Verdean", R.drawable.flag_cv));
        countryList.add(new Country(41, "KY", "Cayman Islands", 1345, "Caymanian", R.drawable.flag_ky));
        countryList.add(new Country(42, "CF", "Central African Republic", 236, "Central African", R.drawable.flag_cf));
        countryList.add(new Country(43, "TD", "Chad", 235, "Chadian", R.drawable.flag_td));
        countryList.add(new Country(44, "CL", "Chile", 56, "Chilean", R.drawable.flag_cl));
        countryList.add(new Country(45, "CN", "China", 86, "Chinese", R.drawable.flag_cn));
        countryList.add(new Country(46, "CX", "Christmas Island", 61, "Christmas Islander", R.drawable.flag_cx));
        countryList.add(new Country(47, "CC", "Cocos (Keeling) Islands", 61, "Cocos Islander", R.drawable.flag_cc));
        countryList.add(new Country(48, "CO", "Colombia", 57, "Colombian", R.drawable.flag_co));
        countryList.add(new Country(49, "KM", "Comoros", 269, "Comorian", R.drawable.flag_km));
        countryList.add(new Country(50, "CK", "Cook Islands", 682, "Cook Islander", R.drawable.flag_ck));
        countryList.add(new Country(51, "CR", "Costa Rica", 506, "Costa Rican", R.drawable.flag_cr));

        countryList.add(new Country(52, "HR", "Croatia", 385, "Croatian", R.drawable.flag_hr));
        countryList.add(new Country(53, "CU", "Cuba", 53, "Cuban", R.drawable.flag_cu));
        countryList.add(new Country(54, "CY", "Cyprus", 357, "Cypriot", R.drawable.flag_cy));
        countryList.add(new Country(55, "CZ", "Czech Republic", 420, "Czech", R.drawable.flag_cz));
        countryList.add(new Country(56, "CD", "Democratic Republic of the Congo", 243, "Congolese", R.drawable.flag_cd));
        countryList.add(new Country(57, "DK", "Denmark", 45, "Danish", R.drawable.flag_dk));
        countryList.add(new Country(58, "DJ", "Djibouti", 253, "Djiboutian", R.drawable.flag_dj));
        countryList.add(new Country(59, "DM", "Dominica", 1767, "Dominican", R.drawable.flag_dm));
        // The adjective differs from Dominica's by the bracketed suffix, so the two entries stay
        // distinguishable when shown by adjective.
        countryList.add(new Country(60, "DO", "Dominican Republic", 1809, "Dominican(Republic)", R.drawable.flag_do));
        countryList.add(new Country(61, "EC", "Ecuador", 593, "Ecuadorean", R.drawable.flag_ec));
        countryList.add(new Country(62, "EG", "Egypt", 20, "Egyptian", R.drawable.flag_eg));
        countryList.add(new Country(63, "SV", "El Salvador", 503, "Salvadorean", R.drawable.flag_sv));

        countryList.add(new Country(64, "GQ", "Equatorial Guinea", 240, "Equatorial Guinean", R.drawable.flag_gq));
        countryList.add(new Country(65, "ER", "Eritrea", 291, "Eritrean", R.drawable.flag_er));
        countryList.add(new Country(66, "EE", "Estonia", 372, "Estonian", R.drawable.flag_ee));
        countryList.add(new Country(67, "ET", "Ethiopia", 251, "Ethiopian", R.drawable.flag_et));
        countryList.add(new Country(68, "FK", "Falkland Islands", 500, "Falkland Islander", R.drawable.flag_fk));
        countryList.add(new Country(69, "FO", "Faroe Islands", 298, "Faroese", R.drawable.flag_fo));
        countryList.add(new Country(70, "FJ", "Fiji", 679, "Fijian", R.drawable.flag_fj));
        countryList.add(new Country(71, "FI", "Finland", 358, "Finnish", R.drawable.flag_fi));
        countryList.add(new Country(72, "FR", "France", 33, "French", R.drawable.flag_fr));
        countryList.add(new Country(73, "PF", "French Polynesia", 689, "French Polynesian", R.drawable.flag_pf));
        countryList.add(new Country(74, "GA", "Gabon", 241, "Gabonese", R.drawable.flag_ga));
        countryList.add(new Country(75, "GM", "Gambia", 220, "Gambian", R.drawable.flag_gm));
        // Some entries also hold the text "null" in place of the two-letter code, so that field is
        // neither unique nor always a real letter pair. Gaza Strip, Isle of Man, Jersey and others
        // share that value.
        countryList.add(new Country(76, "null", "Gaza Strip", 970, "null", R.drawable.ic_image_default));
        countryList.add(new Country(77, "GE", "Georgia", 995, "Georgian", R.drawable.flag_ge));

        countryList.add(new Country(78, "DE", "Germany", 49, "German", R.drawable.flag_de));
        countryList.add(new Country(79, "GH", "Ghana", 233, "Ghanaian", R.drawable.flag_gh));
        countryList.add(new Country(80, "GI", "Gibraltar", 350, "Gibraltarian", R.drawable.flag_gi));
        countryList.add(new Country(81, "GR", "Greece", 30, "Greek", R.drawable.flag_gr));
        countryList.add(new Country(82, "GL", "Greenland", 299, "Greenlander", R.drawable.flag_gl));
        countryList.add(new Country(83, "GD", "Grenada", 1473, "Grenadian", R.drawable.flag_gd));
        countryList.add(new Country(84, "GU", "Guam", 1671, "Guamanian", R.drawable.flag_gu));
        countryList.add(new Country(85, "GT", "Guatemala", 502, "Guatemalan", R.drawable.flag_gt));
        countryList.add(new Country(86, "GN", "Guinea", 224, "Guinean", R.drawable.flag_gn));

        countryList.add(new Country(87, "GW", "Guinea-Bissau", 245, "Bissau-Guinean", R.drawable.flag_gw));
        countryList.add(new Country(88, "GY", "Guyana", 592, "Guyanese", R.drawable.flag_gy));
        countryList.add(new Country(89, "HT", "Haiti", 509, "Haitian", R.drawable.flag_ht));
        countryList.add(new Country(90, "VA", "Holy See (Vatican City)", 39, "null", R.drawable.flag_va));
        countryList.add(new Country(91, "HN", "Honduras", 504, "Honduran", R.drawable.flag_hn));
        countryList.add(new Country(92, "HK", "Hong Kong", 852, "null", R.drawable.flag_hk));
        countryList.add(new Country(93, "HU", "Hungary", 36, "Hungarian", R.drawable.flag_hu));
        countryList.add(new Country(94, "IS", "Iceland", 354, "Icelandic", R.drawable.flag_is));
        countryList.add(new Country(95, "IN", "India", 91, "Indian", R.drawable.flag_in));
        countryList.add(new Country(96, "ID", "Indonesia", 62, "Indonesian", R.drawable.flag_id));
        countryList.add(new Country(97, "IR", "Iran", 98, "Iranian", R.drawable.flag_ir));

        countryList.add(new Country(98, "IQ", "Iraq", 964, "Iraqi", R.drawable.flag_iq));
        countryList.add(new Country(99, "IE", "Ireland", 353, "Irish", R.drawable.flag_ie));
        // The code field is the text "null" while the adjective is real. The two fields are filled
        // independently, and either one may be the placeholder.
        countryList.add(new Country(100, "null", "Isle of Man", 44, "Manx", R.drawable.ic_image_default));
        countryList.add(new Country(101, "IL", "Israel", 972, "null", R.drawable.flag_il));
        countryList.add(new Country(102, "IT", "Italy", 39, "Italian", R.drawable.flag_it));
        countryList.add(new Country(103, "null", "Ivory Coast", 225, "null", R.drawable.ic_image_default));
        countryList.add(new Country(104, "JM", "Jamaica", 1876, "Jamaican", R.drawable.flag_jm));
        countryList.add(new Country(105, "JP", "Japan", 81, "Japanese", R.drawable.flag_jp));
        countryList.add(new Country(106, "null", "Jersey", 44, "null", R.drawable.ic_image_default));
        countryList.add(new Country(107, "JO", "Jordan", 962, "Jordanian", R.drawable.flag_jo));

        countryList.add(new Country(108, "KZ", "Kazakhstan", 7, "Kazakh", R.drawable.flag_kz));
        countryList.add(new Country(109, "KE", "Kenya", 254, "Kenyan", R.drawable.flag_ke));
        countryList.add(new Country(110, "KI", "Kiribati", 686, "null", R.drawable.flag_ki));
        countryList.add(new Country(111, "null", "Kosovo", 381, "null", R.drawable.ic_image_default));
        countryList.add(new Country(112, "KW", "Kuwait", 965, "Kuwaiti", R.drawable.flag_kw));
        countryList.add(new Country(113, "KG", "Kyrgyzstan", 996, "null", R.drawable.flag_kg));
        countryList.add(new Country(114, "LA", "Lao People's Democratic Republic", 856, "Laotian", R.drawable.flag_la));
        countryList.add(new Country(115, "LV", "Latvia", 371, "Latvian", R.drawable.flag_lv));
        countryList.add(new Country(116, "LB", "Lebanon", 961, "Lebanese", R.drawable.flag_lb));
        countryList.add(new Country(117, "LS", "Lesotho", 266, "null", R.drawable.flag_ls));
        countryList.add(new Country(118, "LR", "Liberia", 231, "Liberian", R.drawable.flag_lr));
        countryList.add(new Country(119, "LY", "Libya", 218, "Libyan", R.drawable.flag_ly));
        countryList.add(new Country(120, "LI", "Liechtenstein", 423, "Liechtensteiner", R.drawable.flag_li));
        countryList.add(new Country(121, "LT", "Lithuania", 370, "Lithuanian", R.drawable.flag_lt));
        countryList.add(new Country(122, "LU", "Luxembourg", 352, "Luxembourgian", R.drawable.flag_lu));
        countryList.add(new Country(123, "MO", "Macau", 853, "null", R.drawable.flag_mo));
        countryList.add(new Country(124, "MK", "Macedonia", 389, "Macedonian", R.drawable.flag_mk));
        countryList.add(new Country(125, "MG", "Madagascar", 261, "Madagascan", R.drawable.flag_mg));
        countryList.add(new Country(126, "MW", "Malawi", 265, "Malawian", R.drawable.flag_mw));
        countryList.add(new Country(127, "MY", "Malaysia", 60, "Malaysian", R.drawable.flag_my));

        countryList.add(new Country(128, "MV", "Maldives", 960, "Maldivian", R.drawable.flag_mv));
        countryList.add(new Country(129, "ML", "Mali", 223, "Malian", R.drawable.flag_ml));
        countryList.add(new Country(130, "MT", "Malta", 356, "Maltese", R.drawable.flag_mt));
        countryList.add(new Country(131, "MH", "Marshall Islands", 692, "null", R.drawable.flag_mh));
        countryList.add(new Country(132, "MR", "Mauritania", 222, "Mauritanian", R.drawable.flag_mr));
        countryList.add(new Country(133, "MU", "Mauritius", 230, "Mauritian", R.drawable.flag_mu));
        countryList.add(new Country(134, "YT", "Mayotte", 262, "null", R.drawable.flag_yt));
        countryList.add(new Country(135, "MX", "Mexico", 52, "Mexican", R.drawable.flag_mx));
        countryList.add(new Country(136, "FM", "Micronesia", 691, "null", R.drawable.flag_fm));
        countryList.add(new Country(137, "MD", "Moldova", 373, "Moldovan", R.drawable.flag_md));
        countryList.add(new Country(138, "MC", "Monaco", 377, "Monacan", R.drawable.flag_mc));
        countryList.add(new Country(139, "MN", "Mongolia", 976, "Mongolian", R.drawable.flag_mn));
        countryList.add(new Country(140, "null", "Montenegro", 382, "Montenegrin", R.drawable.ic_image_default));
        countryList.add(new Country(141, "MS", "Montserrat", 1664, "null", R.drawable.flag_ms));

        countryList.add(new Country(142, "MA", "Morocco", 212, "Moroccan", R.drawable.flag_ma));
        countryList.add(new Country(143, "MZ", "Mozambique", 258, "Mozambican", R.drawable.flag_mz));
        countryList.add(new Country(144, "NA", "Namibia", 264, "Namibian", R.drawable.flag_na));
        countryList.add(new Country(145, "NR", "Nauru", 674, "null", R.drawable.flag_nr));
        countryList.add(new Country(146, "NP", "Nepal", 977, "Nepalese", R.drawable.flag_np));
        countryList.add(new Country(147, "NL", "Netherlands", 31, "Dutch", R.drawable.flag_nl));
        // This entry has a real two-letter code but still uses the default drawable. A valid code
        // does not imply that a flag image exists.
        countryList.add(new Country(148, "AN", "Netherlands Antilles", 599, "null", R.drawable.ic_image_default));
        countryList.add(new Country(149, "NC", "New Caledonia", 687, "null", R.drawable.flag_nc));
        countryList.add(new Country(150, "NZ", "New Zealand", 64, "New Zealander", R.drawable.flag_nz));
        countryList.add(new Country(151, "NI", "Nicaragua", 505, "Nicaraguan", R.drawable.flag_ni));
        countryList.add(new Country(152, "NE", "Niger", 227, "Nigerien", R.drawable.flag_ne));
        countryList.add(new Country(153, "NG", "Nigeria", 234, "Nigerian", R.drawable.flag_ng));
        countryList.add(new Country(154, "NU", "Niue", 683, "null", R.drawable.flag_nu));
        countryList.add(new Country(155, "NF", "Norfolk Island", 672, "null", R.drawable.flag_nf));
        countryList.add(new Country(156, "KP", "North Korea", 850, "North Korean", R.drawable.flag_kp));
        countryList.add(new Country(157, "MP", "Northern Mariana Islands", 1670, "null", R.drawable.flag_mp));
        countryList.add(new Country(158, "NO", "Norway", 47, "Norwegian", R.drawable.flag_no));
        countryList.add(new Country(159, "OM", "Oman", 968, "Omani", R.drawable.flag_om));

        countryList.add(new Country(160, "PK", "Pakistan", 92, "Pakistani", R.drawable.flag_pk));
        countryList.add(new Country(161, "PW", "Palau", 680, "null", R.drawable.flag_pw));
        countryList.add(new Country(162, "PA", "Panama", 507, "Panamanian", R.drawable.flag_pa));
        countryList.add(new Country(163, "PG", "Papua New Guinea", 675, "Papua New\u00a0Guinean", R.drawable.flag_pg));
        countryList.add(new Country(164, "PY", "Paraguay", 595, "Paraguayan", R.drawable.flag_py));
        countryList.add(new Country(165, "PE", "Peru", 51, "Peruvian", R.drawable.flag_pe));
        countryList.add(new Country(166, "PH", "Philippines", 63, "Philippine", R.drawable.flag_ph));
        countryList.add(new Country(167, "PN", "Pitcairn Islands", 870, "null", R.drawable.flag_pn));
        countryList.add(new Country(168, "PL", "Poland", 48, "Polish", R.drawable.flag_pl));
        countryList.add(new Country(169, "PT", "Portugal", 351, "Portuguese", R.drawable.flag_pt));
        countryList.add(new Country(170, "PR", "Puerto Rico", 1, "null", R.drawable.flag_pr));
        countryList.add(new Country(171, "QA", "Qatar", 974, "Qatari", R.drawable.flag_qa));
        countryList.add(new Country(172, "null", "Republic of the Congo", 242, "null", R.drawable.ic_image_default));
        countryList.add(new Country(173, "RO", "Romania", 40, "Romanian", R.drawable.flag_ro));
        // Shares dialling code 7 with Kazakhstan, so mapping a dialling code back to a single
        // country would need a rule for choosing between entries.
        countryList.add(new Country(174, "RU", "Russia", 7, "Russian", R.drawable.flag_ru));
        countryList.add(new Country(175, "RW", "Rwanda", 250, "Rwandan", R.drawable.flag_rw));

        countryList.add(new Country(176, "null", "Saint Barthelemy", 590, "null", R.drawable.ic_image_default));
        countryList.add(new Country(177, "SH", "Saint Helena", 290, "null", R.drawable.ic_image_default));
        countryList.add(new Country(178, "KN", "Saint Kitts and Nevis", 1869, "null", R.drawable.flag_kn));
        countryList.add(new Country(179, "LC", "Saint Lucia", 1758, "null", R.drawable.flag_lc));
        countryList.add(new Country(180, "null", "Saint Martin", 1599, "null", R.drawable.ic_image_default));
        countryList.add(new Country(181, "PM", "Saint Pierre and Miquelon", 508, "null", R.drawable.flag_pm));
        countryList.add(new Country(182, "VC", "Saint Vincent and the Grenadines", 1784, "null", R.drawable.flag_vc));
        countryList.add(new Country(183, "WS", "Samoa", 685, "null", R.drawable.flag_ws));
        countryList.add(new Country(184, "SM", "San Marino", 378, "null", R.drawable.flag_sm));
        countryList.add(new Country(185, "ST", "Sao Tome and Principe", 239, "null", R.drawable.flag_st));
        countryList.add(new Country(186, "SA", "Saudi Arabia", 966, "Saudi Arabian", R.drawable.flag_sa));
        countryList.add(new Country(187, "SN", "Senegal", 221, "Senegalese", R.drawable.flag_sn));
        countryList.add(new Country(188, "RS", "Serbia", 381, "Serbian", R.drawable.flag_rs));

        countryList.add(new Country(189, "SC", "Seychelles", 248, "Seychellois", R.drawable.flag_sc));
        countryList.add(new Country(190, "SL", "Sierra Leone", 232, "Sierra Leonian", R.drawable.flag_sl));
        countryList.add(new Country(191, "SG", "Singapore", 65, "Singaporean", R.drawable.flag_sg));
        countryList.add(new Country(192, "SK", "Slovakia", 421, "Slovak", R.drawable.flag_sk));
        countryList.add(new Country(193, "SI", "Slovenia", 386, "Slovenian", R.drawable.flag_si));
        countryList.add(new Country(194, "SB", "Solomon Islands", 677, "Solomon Islander", R.drawable.flag_sb));
        countryList.add(new Country(195, "SO", "Somalia", 252, "Somali", R.drawable.flag_so));
        countryList.add(new Country(196, "ZA", "South Africa", 27, "South African", R.drawable.flag_za));
        countryList.add(new Country(197, "KR", "South Korea", 82, "South Korean", R.drawable.flag_kr));
        countryList.add(new Country(198, "ES", "Spain", 34, "Spanish", R.drawable.flag_es));
        countryList.add(new Country(199, "LK", "Sri Lanka", 94, "Sri Lankan", R.drawable.flag_lk));
        countryList.add(new Country(200, "SD", "Sudan", 249, "Sudanese", R.drawable.flag_sd));
        countryList.add(new Country(201, "SR", "Suriname", 597, "Surinamese", R.drawable.flag_sr));
        // The numbering skips 202 here. From this entry on, position equals id minus two instead
        // of minus one, so id 203 sits at position 201 and id 238 at position 236. A lookup of 202
        // finds nothing.
        countryList.add(new Country(203, "SZ", "Swaziland", 268, "Swazi", R.drawable.flag_sz));
        countryList.add(new Country(204, "SE", "Sweden", 46, "Swedish", R.drawable.flag_se));
        countryList.add(new Country(205, "CH", "Switzerland", 41, "Swiss", R.drawable.flag_ch));
        countryList.add(new Country(206, "SY", "Syrian Arab Republic", 963, "Syrian", R.drawable.flag_sy));

        countryList.add(new Country(207, "TW", "Taiwan", 886, "Taiwanese", R.drawable.flag_tw));
        countryList.add(new Country(208, "TJ", "Tajikistan", 992, "Tajik", R.drawable.flag_tj));
        countryList.add(new Country(209, "TZ", "Tanzania", 255, "Tanzanian", R.drawable.flag_tz));
        countryList.add(new Country(210, "TH", "Thailand", 66, "Thai", R.drawable.flag_th));
        countryList.add(new Country(211, "TL", "Timor-Leste", 670, "null", R.drawable.flag_tl));
        countryList.add(new Country(212, "TG", "Togo", 228, "Togolese", R.drawable.flag_tg));
        countryList.add(new Country(213, "TK", "Tokelau", 690, "null", R.drawable.flag_tk));
        countryList.add(new Country(214, "TO", "Tonga", 676, "null", R.drawable.flag_to));
        countryList.add(new Country(215, "TT", "Trinidad and Tobago", 1868, "Trinidadian", R.drawable.flag_tt));

        countryList.add(new Country(216, "TN", "Tunisia", 216, "Tunisian", R.drawable.flag_tn));
        countryList.add(new Country(217, "TR", "Turkey", 90, "Turkish", R.drawable.flag_tr));
        countryList.add(new Country(218, "TM", "Turkmenistan", 993, "Turkmen", R.drawable.flag_tm));
        countryList.add(new Country(219, "TC", "Turks and Caicos Islands", 1649, "null", R.drawable.flag_tc));
        countryList.add(new Country(220, "TV", "Tuvalu", 688, "Tuvaluan", R.drawable.flag_tv));
        countryList.add(new Country(221, "UG", "Uganda", 256, "Ugandan", R.drawable.flag_ug));
        countryList.add(new Country(222, "UA", "Ukraine", 380, "Ukrainian", R.drawable.flag_ua));
        countryList.add(new Country(223, "AE", "United Arab Emirates", 971, "Emirati", R.drawable.flag_ae));
        countryList.add(new Country(224, "GB", "United Kingdom", 44, "British", R.drawable.flag_gb));
        countryList.add(new Country(225, "US", "United States", 1, "American", R.drawable.flag_us));
        countryList.add(new Country(226, "UY", "Uruguay", 598, "Uruguayan", R.drawable.flag_uy));
        countryList.add(new Country(227, "VI", "US Virgin Islands", 1340, "null", R.drawable.flag_vi));
        countryList.add(new Country(228, "UZ", "Uzbekistan", 998, "Uzbek", R.drawable.flag_uz));

        countryList.add(new Country(229, "VU", "Vanuatu", 678, "Vanuatuan", R.drawable.flag_vu));
        countryList.add(new Country(230, "VE", "Venezuela", 58, "Venezuelan", R.drawable.flag_ve));
        countryList.add(new Country(231, "VN", "Vietnam", 84, "Vietnamese", R.drawable.flag_vn));
        countryList.add(new Country(232, "WF", "Wallis and Futuna", 681, "null", R.drawable.flag_wf));
        // Shares 970 with the Gaza Strip and Palestinian Territories entries, and uses the "null"
        // code and the default image.
        countryList.add(new Country(233, "null", "West Bank", 970, "null", R.drawable.ic_image_default));
        countryList.add(new Country(234, "EH", "Western Sahara", 212, "null", R.drawable.ic_image_default));

        countryList.add(new Country(235, "YE", "Yemen", 967, "Yemeni", R.drawable.flag_ye));
        countryList.add(new Country(236, "ZM", "Zambia", 260, "Zambian", R.drawable.flag_zm));
        countryList.add(new Country(237, "ZW", "Zimbabwe", 263, "Zimbabwean", R.drawable.flag_zw));

        // Appended last even though its name breaks the alphabetical order. Its id of 238 still
        // keeps ids rising with position, so the offset search finds it at position 236. A list
        // sorted for display would have to be sorted by the caller.
        countryList.add(new Country(238, "PS", "Palestinian Territories", 970, "Palestinian", R.drawable.flag_ps));
    }

    /**
     * Returns the shared list itself and builds it on first use. Any change a caller makes to it
     * is seen by every later lookup here, because they all read the same object.
     */
    public static ArrayList<Country> getCountryList() {
        if (countryList == null) {
            setCountriesList();
        }
        return countryList;
    }

    public static Country getCountryById(int countryId) {
        // Building the table here lets a first call of this method work with no earlier set-up.
        // The same check is repeated in each public method for that reason.
        if (countryList == null) {
            setCountriesList();
        }
        // -1 stands for the center's own country
        if (countryId == -1) {
            // If the settings are null, control drops out of this if and reaches the final return
            // null. An id of -1 therefore gives null, not a default country.
            if (AppGlobals.getInstance().getGeneralSettings() != null) {
                // Recursing with the configured id reuses the normal search below. For example, a
                // center id of 72 returns the France entry found at position 71.
                return getCountryById(AppGlobals.getInstance().getGeneralSettings().getCenterCountryId());
            }
        } else {
            // ids roughly follow list positions, so the search starts a little before the id
            int index = 0;
            // The scan starts ten places before the id, and ids up to 10 start at position 0. For
            // example, id 150 starts at 140 and matches at position 149 after ten checks, and id
            // 238 starts at 228 and matches at 236. With the table as built, positions lag ids by
            // at most two, so the match always lies at or after the start.
            if (countryId > 10) {
                index = countryId - 10;
            }
            // An id that is not present, such as 0, 202 or a negative other than -1, runs to the
            // end of the list and yields null. An id of 247 or more makes the start index reach
            // the list size of 237, so the loop does not run at all.
            for (int i = index; i < countryList.size(); i++) {
                if (countryList.get(i).getId() == countryId) {
                    return countryList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Uses the same search as getCountryById but returns the list position of the match. It
     * returns -1 when no entry matches, or when -1 is given and no settings are loaded. Check the
     * result for -1 before passing it to getCountryByPosition, which would throw on it.
     */
    public static int getCountryPositionById(int countryId) {
        if (countryList == null) {
            setCountriesList();
        }
        // -1 stands for the center's own country
        if (countryId == -1) {
            if (AppGlobals.getInstance().getGeneralSettings() != null) {
                // The center id is resolved to its position in the same way. For example, a center
                // id of 225 returns 223, because that entry comes after the gap at 202.
                return getCountryPositionById(AppGlobals.getInstance().getGeneralSettings().getCenterCountryId());
            }
        } else {
            // ids roughly follow list positions, so the search starts a little before the id
            int index = 0;
            if (countryId > 10) {
                // Uses the same start offset as the lookup by id. For example, id 60 starts at 50
                // and returns 59, and id 210 starts at 200 and returns 208.
                index = countryId - 10;
            }
            for (int i = index; i < countryList.size(); i++) {
                if (countryList.get(i).getId() == countryId) {
                    // The returned index stays valid for getCountryByPosition only while the list
                    // is neither rebuilt by setCountriesList nor changed by a caller through
                    // getCountryList.
                    return i;
                }
            }
        }
        // Reached for ids absent from the table, including 202 and anything of 247 or more, and
        // for -1 when the settings are missing.
        return -1;
    }

    /**
     * Returns the entry at a zero-based position with no range check of its own. The list's get
     * throws IndexOutOfBoundsException for any position below 0 or above 236, including the -1
     * that getCountryPositionById returns on failure.
     */
    public static Country getCountryByPosition(int positionId) {
        // Builds the table first, so a position can be used even if no other method here has run
        // yet.
        if (countryList == null) {
            setCountriesList();
        }
        return countryList.get(positionId);
    }
}
