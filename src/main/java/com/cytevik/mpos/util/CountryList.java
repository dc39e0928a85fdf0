/*
 * Holds one static table of Country records, built on first use and shared by every caller in the
 * process. Each row carries a numeric id, a two-letter code, a display name, a calling-code
 * number, a nationality string and an int taken from R.drawable or given as a literal. Each public
 * accessor builds the table when the field is still null, then reads it. Lookups go by numeric id
 * with a linear scan that starts a few slots before the id. An id of -1 is first swapped for the
 * centre country id of the current session's staff. findByCode returns the matching record,
 * indexOfCode returns its position for use with getCountryAt, and getCountries hands out the list
 * object itself.
 */
package com.cytevik.mpos.util;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Country;

import java.util.ArrayList;

import app.session.AppSession;

/**
 * Has only static members and keeps no state apart from the countries field, so every call site
 * sees the same table.
 */
public class CountryList {

	/**
	 * Stays null until the first accessor call or an explicit populate call. After that it holds
	 * the rows in ascending id order, one row per id. The order matters because both search
	 * methods skip ahead by id.
	 */
	private static java.util.ArrayList<Country> countries;


	/**
	 * Returns the row whose getId() equals code, or null when no row has that id. For example, 0,
	 * -5 and 239 all give null. A code far above the table size also ends with null without
	 * scanning, because the start index lands past the end. For code 300 the start is 290, which
	 * is beyond size 237, so the loop body never runs.
	 */
	public static Country findByCode(int code) {
		// Builds the table lazily, so a caller does not need to call populate first.
		if(countries == null) populate();
		// The scan starts at 0 for codes from 0 to 10 and for negative codes other than -1.
		// Negative codes scan the whole list and then return null.
		int i= 0;
		// -1 means the country configured for the current session
		if(code == -1) {
			// With no staff info the method returns null here, the same value as an unknown id.
			// The id fed back in comes from StaffInfo.getCenterCountryId() and goes through the same search as
			// any other code.
			if(AppSession.getInstance().getStaffInfo() != null)
				return findByCode(AppSession.getInstance().getStaffInfo().getCenterCountryId());
			else
				return null;
		}
		// ids roughly follow list order, so the search starts a little before the id
		else if(code > 10) i = code-10;
		// In the shown data the row for id k sits at index k-1 up to id 201, and at k-2 from id
		// 203 on. A start of code-10 therefore lands 8 or 9 slots before the target. Example: code
		// 150 starts at index 140 and matches at index 149 after ten comparisons.
		for(;i < countries.size(); i++) {
			// Ids are compared with ==, so getId() is compared as a number. The first match wins,
			// and since ids in the table are distinct, that is the only match.
			if(countries.get(i).getId() == code) {
				return countries.get(i);
			}
		}
		// Reached when the scan passes the end without a match. For example, 202 has no row, so
		// the scan runs from 192 to the end and falls through here.
		return null;
	}

	/**
	 * Takes a list position, not an id, so getCountryAt(0) is the row with id 1 and
	 * getCountryAt(201) is the row with id 203. It pairs with indexOfCode, whose result can be
	 * passed straight in once it is checked against -1.
	 */
	public static  Country getCountryAt(int index) {
		if(countries == null) populate();
		// ArrayList.get throws IndexOutOfBoundsException for a negative index or one at or past
		// size(). Passing the -1 that indexOfCode uses for "not found" therefore throws rather
		// than returning null.
		return countries.get(index);
	}

	/**
	 * Gives the caller the static list itself, not a copy. Adding, removing or reordering through
	 * this reference changes what findByCode, indexOfCode and getCountryAt see afterwards.
	 */
	public static ArrayList<Country> getCountries() {
		if(countries == null) populate();
		// The returned reference stays the same until populate runs again, which assigns a new
		// list to the field.
		return countries;
	}

	/**
	 * Mirrors findByCode but yields the list position instead of the record. It returns -1 for an
	 * unknown id, and also when -1 is passed and the session has no staff info. So -1 means "use
	 * the session country" on input and "none" on output.
	 */
	public static int indexOfCode(int code) {
		if(countries == null) populate();
		// As in findByCode, the session's centre country id is fed back through the same search. A
		// match returns that country's position.
		if(code == -1) {
			if(AppSession.getInstance().getStaffInfo() != null)
				return indexOfCode(AppSession.getInstance().getStaffInfo().getCenterCountryId());
			else
				return -1;
		}
		// The start position follows the same code-10 rule as findByCode. For code 225 the scan
		// starts at index 215 and matches at index 223.
		int i = 0;
		if(code > 10) i = code-10;
		// Returns the first index whose id equals code. The index counts list positions, so from
		// id 203 onward it is two less than the id.
		for(;i < countries.size(); i++) {
			if(countries.get(i).getId() == code)
				return i;
		}
		// Any id not present, such as 0 or 202, ends here. This value must not be passed to
		// getCountryAt without a check.
		return -1;
	}

	/**
	 * Rebuilds the whole table every time it is called, not only when the field is null. A second
	 * call replaces the list and creates fresh Country objects. References obtained earlier
	 * through getCountries still point to the old list.
	 */
	public static void populate() {
		// The initial capacity of 237 equals the number of rows added below: ids 1 to 201 plus 203
		// to 238, which is 201 + 36. The list is filled without growing its backing array.
		countries = new ArrayList<Country> (237);
		// Argument order for every row is: id, two-letter code, name, calling-code number,
		// nationality string, and an int for the image. Ids must keep rising with list position so
		// the skip-ahead search still reaches each row.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(1, "AF", "Afghanistan", 93, "Afghan", R.drawable.flag_af));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(2, "AL", "Albania", 355, "Albanian", R.drawable.flag_al));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(3, "DZ", "Algeria", 213, "Algerian", R.drawable.flag_dz));
		// The nationality argument here and on many later rows is the four-character text "null",
		// not a Java null. A null check on that value does not treat it as absent.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(4, "AS", "American Samoa", 1684, "null", R.drawable.flag_as));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(5, "AD", "Andorra", 376, "Andorran", R.drawable.flag_ad));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(6, "AO", "Angola", 244, "Angolan", R.drawable.flag_ao));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(7, "AI", "Anguilla", 1264, "Anguillan", R.drawable.flag_ai));
		// This row and several later ones pass the integer literal 2131231666 in the last
		// position, where most rows pass an R.drawable field.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(8, "AQ", "Antarctica", 672, "Antarctican",
				2131231666));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(9, "AG", "Antigua and Barbuda", 1268, "Antiguan or Barbudan", R.drawable.flag_ag));
		// Id 10 is the largest id for which the searches still start at index 0. Id 11 is the
		// first to start later, at index 1, where its row is found at once.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(10, "AR", "Argentina", 54, "Argentinian", R.drawable.flag_ar));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(11, "AM", "Armenia", 374, "Armenian", R.drawable.flag_am));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(12, "AW", "Aruba", 297, "Aruban", R.drawable.flag_aw));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(13, "AU", "Australia", 61, "Australian", R.drawable.flag_au));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(14, "AT", "Austria", 43, "Austrian", R.drawable.flag_at));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(15, "AZ", "Azerbaijan", 994, "Azerbaijani", R.drawable.flag_az));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(16, "BS", "Bahamas", 1242, "Bahamian", R.drawable.flag_bs));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(17, "BH", "Bahrain", 973, "Bahraini", R.drawable.flag_bh));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(18, "BD", "Bangladesh", 880, "Bangladeshi", R.drawable.flag_bd));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(19, "BB", "Barbados", 1246, "Barbadian", R.drawable.flag_bb));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(20, "BY", "Belarus", 375, "Belarusian", R.drawable.flag_by));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(21, "BE", "Belgium", 32, "Belgian", R.drawable.flag_be));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(22, "BZ", "Belize", 501, "Belizean", R.drawable.flag_bz));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(23, "BJ", "Benin", 229, "Beninese", R.drawable.flag_bj));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(24, "BM", "Bermuda", 1441, "Bermudian", R.drawable.flag_bm));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(25, "BT", "Bhutan", 975, "Bhutanese", R.drawable.flag_bt));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(26, "BO", "Bolivia", 591, "Bolivian", R.drawable.flag_bo));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(27, "BA", "Bosnia and Herzegovina", 387, "Bosnian", R.drawable.flag_ba));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(28, "BW", "Botswana", 267, "Botswanan", R.drawable.flag_bw));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(29, "BR", "Brazil", 55, "Brazilian", R.drawable.flag_br));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(30, "IO", "British Indian Ocean Territory", 246, "null", R.drawable.flag_io));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(31, "VG", "British Virgin Islands", 1284, "null", R.drawable.flag_vg));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(32, "BN", "Brunei", 673, "Bruneian", R.drawable.flag_bn));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(33, "BG", "Bulgaria", 359, "Bulgarian", R.drawable.flag_bg));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(34, "BF", "Burkina Faso", 226, "Burkinese", R.drawable.flag_bf));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(35, "MM", "Burma (Myanmar)", 95, "Burmese", R.drawable.flag_mm));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(36, "BI", "Burundi", 257, "Burundian", R.drawable.flag_bi));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(37, "KH", "Cambodia", 855, "Cambodian", R.drawable.flag_kh));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(38, "CM", "Cameroon", 237, "Cameroonian", R.drawable.flag_cm));
		// The calling-code number is not unique across rows: Canada, Puerto Rico and the United
		// States all carry 1. Lookups here go by id only, so these repeats do not affect them.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(39, "CA", "Canada", 1, "Canadian", R.drawable.flag_ca));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(40, "CV", "Cape Verde", 238, "Cape Verdean", R.drawable.flag_cv));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(41, "KY", "Cayman Islands", 1345, "Caymanian", R.drawable.flag_ky));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(42, "CF", "Central African Republic", 236, "Central African", R.drawable.flag_cf));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(43, "TD", "Chad", 235, "Chadian", R.drawable.flag_td));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(44, "CL", "Chile", 56, "Chilean", R.drawable.flag_cl));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(45, "CN", "China", 86, "Chinese", R.drawable.flag_cn));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(46, "CX", "Christmas Island", 61, "Christmas Islander", R.drawable.flag_cx));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(47, "CC", "Cocos (Keeling) Islands", 61, "Cocos Islander", R.drawable.flag_cc));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(48, "CO", "Colombia", 57, "Colombian", R.drawable.flag_co));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(49, "KM", "Comoros", 269, "Comorian", R.drawable.flag_km));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(50, "CK", "Cook Islands", 682, "Cook Islander", R.drawable.flag_ck));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(51, "CR", "Costa Rica", 506, "Costa Rican", R.drawable.flag_cr));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(52, "HR", "Croatia", 385, "Croatian", R.drawable.flag_hr));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(53, "CU", "Cuba", 53, "Cuban", R.drawable.flag_cu));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(54, "CY", "Cyprus", 357, "Cypriot", R.drawable.flag_cy));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(55, "CZ", "Czech Republic", 420, "Czech", R.drawable.flag_cz));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(56, "CD", "Democratic Republic of the Congo", 243, "Congolese", R.drawable.flag_cd));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(57, "DK", "Denmark", 45, "Danish", R.drawable.flag_dk));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(58, "DJ", "Djibouti", 253, "Djiboutian", R.drawable.flag_dj));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(59, "DM", "Dominica", 1767, "Dominican", R.drawable.flag_dm));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(60, "DO", "Dominican Republic", 1809, "Dominican(Republic)", R.drawable.flag_do));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(61, "EC", "Ecuador", 593, "Ecuadorean", R.drawable.flag_ec));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(62, "EG", "Egypt", 20, "Egyptian", R.drawable.flag_eg));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(63, "SV", "El Salvador", 503, "Salvadorean", R.drawable.flag_sv));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(64, "GQ", "Equatorial Guinea", 240, "Equatorial Guinean", R.drawable.flag_gq));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(65, "ER", "Eritrea", 291, "Eritrean", R.drawable.flag_er));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(66, "EE", "Estonia", 372, "Estonian", R.drawable.flag_ee));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(67, "ET", "Ethiopia", 251, "Ethiopian", R.drawable.flag_et));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(68, "FK", "Falkland Islands", 500, "Falkland Islander", R.drawable.flag_fk));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(69, "FO", "Faroe Islands", 298, "Faroese", R.drawable.flag_fo));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(70, "FJ", "Fiji", 679, "Fijian", R.drawable.flag_fj));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(71, "FI", "Finland", 358, "Finnish", R.drawable.flag_fi));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(72, "FR", "France", 33, "French", R.drawable.flag_fr));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(73, "PF", "French Polynesia", 689, "French Polynesian", R.drawable.flag_pf));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(74, "GA", "Gabon", 241, "Gabonese", R.drawable.flag_ga));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(75, "GM", "Gambia", 220, "Gambian", R.drawable.flag_gm));
		// The two-letter code here is the text "null", as on several later rows, rather than a
		// Java null or a real two-letter code.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(76, "null", "Gaza Strip", 970, "null", 2131231666));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(77, "GE", "Georgia", 995, "Georgian", R.drawable.flag_ge));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(78, "DE", "Germany", 49, "German", R.drawable.flag_de));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(79, "GH", "Ghana", 233, "Ghanaian", R.drawable.flag_gh));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(80, "GI", "Gibraltar", 350, "Gibraltarian", R.drawable.flag_gi));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(81, "GR", "Greece", 30, "Greek", R.drawable.flag_gr));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(82, "GL", "Greenland", 299, "Greenlander", R.drawable.flag_gl));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(83, "GD", "Grenada", 1473, "Grenadian", R.drawable.flag_gd));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(84, "GU", "Guam", 1671, "Guamanian", R.drawable.flag_gu));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(85, "GT", "Guatemala", 502, "Guatemalan", R.drawable.flag_gt));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(86, "GN", "Guinea", 224, "Guinean", R.drawable.flag_gn));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(87, "GW", "Guinea-Bissau", 245, "Bissau-Guinean", R.drawable.flag_gw));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(88, "GY", "Guyana", 592, "Guyanese", R.drawable.flag_gy));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(89, "HT", "Haiti", 509, "Haitian", R.drawable.flag_ht));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(90, "VA", "Holy See (Vatican City)", 39, "null", R.drawable.flag_va));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(91, "HN", "Honduras", 504, "Honduran", R.drawable.flag_hn));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(92, "HK", "Hong Kong", 852, "null", R.drawable.flag_hk));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(93, "HU", "Hungary", 36, "Hungarian", R.drawable.flag_hu));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(94, "IS", "Iceland", 354, "Icelandic", R.drawable.flag_is));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(95, "IN", "India", 91, "Indian", R.drawable.flag_in));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(96, "ID", "Indonesia", 62, "Indonesian", R.drawable.flag_id));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(97, "IR", "Iran", 98, "Iranian", R.drawable.flag_ir));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(98, "IQ", "Iraq", 964, "Iraqi", R.drawable.flag_iq));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(99, "IE", "Ireland", 353, "Irish", R.drawable.flag_ie));
		// This row and the one for Jersey carry 44, the same calling-code number as the United
		// Kingdom row at id 224.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(100, "null", "Isle of Man", 44, "Manx", 2131231666));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(101, "IL", "Israel", 972, "null", R.drawable.flag_il));
		// Another row with calling-code number 1. Only its id, 170, tells it apart in these
		// lookups.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(102, "IT", "Italy", 39, "Italian", R.drawable.flag_it));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(103, "null", "Ivory Coast", 225, "null", 2131231666));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(104, "JM", "Jamaica", 1876, "Jamaican", R.drawable.flag_jm));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(105, "JP", "Japan", 81, "Japanese", R.drawable.flag_jp));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(106, "null", "Jersey", 44, "null", 2131231666));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(107, "JO", "Jordan", 962, "Jordanian", R.drawable.flag_jo));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(108, "KZ", "Kazakhstan", 7, "Kazakh", R.drawable.flag_kz));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(109, "KE", "Kenya", 254, "Kenyan", R.drawable.flag_ke));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(110, "KI", "Kiribati", 686, "null", R.drawable.flag_ki));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(111, "null", "Kosovo", 381, "null", 2131231666));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(112, "KW", "Kuwait", 965, "Kuwaiti", R.drawable.flag_kw));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(113, "KG", "Kyrgyzstan", 996, "null", R.drawable.flag_kg));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(114, "LA", "Lao People's Democratic Republic", 856, "Laotian", R.drawable.flag_la));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(115, "LV", "Latvia", 371, "Latvian", R.drawable.flag_lv));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(116, "LB", "Lebanon", 961, "Lebanese", R.drawable.flag_lb));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(117, "LS", "Lesotho", 266, "null", R.drawable.flag_ls));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(118, "LR", "Liberia", 231, "Liberian", R.drawable.flag_lr));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(119, "LY", "Libya", 218, "Libyan", R.drawable.flag_ly));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(120, "LI", "Liechtenstein", 423, "Liechtensteiner", R.drawable.flag_li));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(121, "LT", "Lithuania", 370, "Lithuanian", R.drawable.flag_lt));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(122, "LU", "Luxembourg", 352, "Luxembourgian", R.drawable.flag_lu));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(123, "MO", "Macau", 853, "null", R.drawable.flag_mo));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(124, "MK", "Macedonia", 389, "Macedonian", R.drawable.flag_mk));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(125, "MG", "Madagascar", 261, "Madagascan", R.drawable.flag_mg));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(126, "MW", "Malawi", 265, "Malawian", R.drawable.flag_mw));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(127, "MY", "Malaysia", 60, "Malaysian", R.drawable.flag_my));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(128, "MV", "Maldives", 960, "Maldivian", R.drawable.flag_mv));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(129, "ML", "Mali", 223, "Malian", R.drawable.flag_ml));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(130, "MT", "Malta", 356, "Maltese", R.drawable.flag_mt));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(131, "MH", "Marshall Islands", 692, "null", R.drawable.flag_mh));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(132, "MR", "Mauritania", 222, "Mauritanian", R.drawable.flag_mr));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(133, "MU", "Mauritius", 230, "Mauritian", R.drawable.flag_mu));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(134, "YT", "Mayotte", 262, "null", R.drawable.flag_yt));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(135, "MX", "Mexico", 52, "Mexican", R.drawable.flag_mx));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(136, "FM", "Micronesia", 691, "null", R.drawable.flag_fm));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(137, "MD", "Moldova", 373, "Moldovan", R.drawable.flag_md));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(138, "MC", "Monaco", 377, "Monacan", R.drawable.flag_mc));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(139, "MN", "Mongolia", 976, "Mongolian", R.drawable.flag_mn));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(140, "null", "Montenegro", 382, "Montenegrin", 2131231666));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(141, "MS", "Montserrat", 1664, "null", R.drawable.flag_ms));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(142, "MA", "Morocco", 212, "Moroccan", R.drawable.flag_ma));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(143, "MZ", "Mozambique", 258, "Mozambican", R.drawable.flag_mz));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(144, "NA", "Namibia", 264, "Namibian", R.drawable.flag_na));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(145, "NR", "Nauru", 674, "null", R.drawable.flag_nr));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(146, "NP", "Nepal", 977, "Nepalese", R.drawable.flag_np));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(147, "NL", "Netherlands", 31, "Dutch", R.drawable.flag_nl));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(148, "AN", "Netherlands Antilles", 599, "null", 2131231666));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(149, "NC", "New Caledonia", 687, "null", R.drawable.flag_nc));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(150, "NZ", "New Zealand", 64, "New Zealander", R.drawable.flag_nz));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(151, "NI", "Nicaragua", 505, "Nicaraguan", R.drawable.flag_ni));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(152, "NE", "Niger", 227, "Nigerien", R.drawable.flag_ne));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(153, "NG", "Nigeria", 234, "Nigerian", R.drawable.flag_ng));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(154, "NU", "Niue", 683, "null", R.drawable.flag_nu));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(155, "NF", "Norfolk Island", 672, "null", R.drawable.flag_nf));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(156, "KP", "North Korea", 850, "North Korean", R.drawable.flag_kp));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(157, "MP", "Northern Mariana Islands", 1670, "null", R.drawable.flag_mp));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(158, "NO", "Norway", 47, "Norwegian", R.drawable.flag_no));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(159, "OM", "Oman", 968, "Omani", R.drawable.flag_om));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(160, "PK", "Pakistan", 92, "Pakistani", R.drawable.flag_pk));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(161, "PW", "Palau", 680, "null", R.drawable.flag_pw));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(162, "PA", "Panama", 507, "Panamanian", R.drawable.flag_pa));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(163, "PG", "Papua New Guinea", 675, "Papua New\u00A0Guinean", R.drawable.flag_pg));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(164, "PY", "Paraguay", 595, "Paraguayan", R.drawable.flag_py));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(165, "PE", "Peru", 51, "Peruvian", R.drawable.flag_pe));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(166, "PH", "Philippines", 63, "Philippine", R.drawable.flag_ph));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(167, "PN", "Pitcairn Islands", 870, "null", R.drawable.flag_pn));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(168, "PL", "Poland", 48, "Polish", R.drawable.flag_pl));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(169, "PT", "Portugal", 351, "Portuguese", R.drawable.flag_pt));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(170, "PR", "Puerto Rico", 1, "null", R.drawable.flag_pr));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(171, "QA", "Qatar", 974, "Qatari", R.drawable.flag_qa));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(172, "null", "Republic of the Congo", 242, "null", 2131231666));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(173, "RO", "Romania", 40, "Romanian", R.drawable.flag_ro));
		// Russia shares calling-code number 7 with Kazakhstan at id 108. Both rows stay distinct
		// through their ids.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(174, "RU", "Russia", 7, "Russian", R.drawable.flag_ru));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(175, "RW", "Rwanda", 250, "Rwandan", R.drawable.flag_rw));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(176, "null", "Saint Barthelemy", 590, "null", 2131231666));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(177, "SH", "Saint Helena", 290, "null", 2131231666));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(178, "KN", "Saint Kitts and Nevis", 1869, "null", R.drawable.flag_kn));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(179, "LC", "Saint Lucia", 1758, "null", R.drawable.flag_lc));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(180, "null", "Saint Martin", 1599, "null", 2131231666));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(181, "PM", "Saint Pierre and Miquelon", 508, "null", R.drawable.flag_pm));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(182, "VC", "Saint Vincent and the Grenadines", 1784, "null", R.drawable.flag_vc));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(183, "WS", "Samoa", 685, "null", R.drawable.flag_ws));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(184, "SM", "San Marino", 378, "null", R.drawable.flag_sm));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(185, "ST", "Sao Tome and Principe", 239, "null", R.drawable.flag_st));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(186, "SA", "Saudi Arabia", 966, "Saudi Arabian", R.drawable.flag_sa));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(187, "SN", "Senegal", 221, "Senegalese", R.drawable.flag_sn));
		// Serbia carries 381, as does the Kosovo row at id 111.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(188, "RS", "Serbia", 381, "Serbian", R.drawable.flag_rs));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(189, "SC", "Seychelles", 248, "Seychellois", R.drawable.flag_sc));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(190, "SL", "Sierra Leone", 232, "Sierra Leonian", R.drawable.flag_sl));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(191, "SG", "Singapore", 65, "Singaporean", R.drawable.flag_sg));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(192, "SK", "Slovakia", 421, "Slovak", R.drawable.flag_sk));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(193, "SI", "Slovenia", 386, "Slovenian", R.drawable.flag_si));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(194, "SB", "Solomon Islands", 677, "Solomon Islander", R.drawable.flag_sb));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(195, "SO", "Somalia", 252, "Somali", R.drawable.flag_so));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(196, "ZA", "South Africa", 27, "South African", R.drawable.flag_za));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(197, "KR", "South Korea", 82, "South Korean", R.drawable.flag_kr));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(198, "ES", "Spain", 34, "Spanish", R.drawable.flag_es));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(199, "LK", "Sri Lanka", 94, "Sri Lankan", R.drawable.flag_lk));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(200, "SD", "Sudan", 249, "Sudanese", R.drawable.flag_sd));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(201, "SR", "Suriname", 597, "Surinamese", R.drawable.flag_sr));
		// Id 202 has no row, so from here each row sits at index id-2. Swaziland, id 203, is at
		// index 201. findByCode(203) starts at 193 and reaches it on the ninth comparison.
		// findByCode(202) scans to the end and returns null.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(203, "SZ", "Swaziland", 268, "Swazi", R.drawable.flag_sz));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(204, "SE", "Sweden", 46, "Swedish", R.drawable.flag_se));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(205, "CH", "Switzerland", 41, "Swiss", R.drawable.flag_ch));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(206, "SY", "Syrian Arab Republic", 963, "Syrian", R.drawable.flag_sy));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(207, "TW", "Taiwan", 886, "Taiwanese", R.drawable.flag_tw));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(208, "TJ", "Tajikistan", 992, "Tajik", R.drawable.flag_tj));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(209, "TZ", "Tanzania", 255, "Tanzanian", R.drawable.flag_tz));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(210, "TH", "Thailand", 66, "Thai", R.drawable.flag_th));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(211, "TL", "Timor-Leste", 670, "null", R.drawable.flag_tl));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(212, "TG", "Togo", 228, "Togolese", R.drawable.flag_tg));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(213, "TK", "Tokelau", 690, "null", R.drawable.flag_tk));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(214, "TO", "Tonga", 676, "null", R.drawable.flag_to));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(215, "TT", "Trinidad and Tobago", 1868, "Trinidadian", R.drawable.flag_tt));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(216, "TN", "Tunisia", 216, "Tunisian", R.drawable.flag_tn));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(217, "TR", "Turkey", 90, "Turkish", R.drawable.flag_tr));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(218, "TM", "Turkmenistan", 993, "Turkmen", R.drawable.flag_tm));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(219, "TC", "Turks and Caicos Islands", 1649, "null", R.drawable.flag_tc));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(220, "TV", "Tuvalu", 688, "Tuvaluan", R.drawable.flag_tv));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(221, "UG", "Uganda", 256, "Ugandan", R.drawable.flag_ug));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(222, "UA", "Ukraine", 380, "Ukrainian", R.drawable.flag_ua));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(223, "AE", "United Arab Emirates", 971, "Emirati", R.drawable.flag_ae));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(224, "GB", "United Kingdom", 44, "British", R.drawable.flag_gb));
		// The United States is the third row with calling-code number 1, after ids 39 and 170.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(225, "US", "United States", 1, "American", R.drawable.flag_us));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(226, "UY", "Uruguay", 598, "Uruguayan", R.drawable.flag_uy));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(227, "VI", "US Virgin Islands", 1340, "null", R.drawable.flag_vi));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(228, "UZ", "Uzbekistan", 998, "Uzbek", R.drawable.flag_uz));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(229, "VU", "Vanuatu", 678, "Vanuatuan", R.drawable.flag_vu));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(230, "VE", "Venezuela", 58, "Venezuelan", R.drawable.flag_ve));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(231, "VN", "Vietnam", 84, "Vietnamese", R.drawable.flag_vn));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(232, "WF", "Wallis and Futuna", 681, "null", R.drawable.flag_wf));
		// West Bank shares 970 with Gaza Strip at id 76 and the Palestinian Territories row at id
		// 238. All three remain separate rows with their own ids.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(233, "null", "West Bank", 970, "null", 2131231666));
		// Western Sahara carries 212, the same as Morocco at id 142, and also uses the literal
		// image int.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(234, "EH", "Western Sahara", 212, "null", 2131231666));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(235, "YE", "Yemen", 967, "Yemeni", R.drawable.flag_ye));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(236, "ZM", "Zambia", 260, "Zambian", R.drawable.flag_zm));
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(237, "ZW", "Zimbabwe", 263, "Zimbabwean", R.drawable.flag_zw));
		// This last row has the highest id, 238, and sits at index 235 even though its name breaks
		// the alphabetical order. findByCode(238) starts at 228 and matches on the eighth
		// comparison. A new row should take an id above 238 and be appended after it to keep the
		// id-order rule.
		countries.add(new com.cytevik.mpos.model.v2invoices.Country(238, "PS", "Palestinian Territories", 970, "Palestinian",R.drawable.flag_ps));

	}
}
