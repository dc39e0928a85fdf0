/*
 * Chooses a flag image for each currency: an extension function on Currency returns the Android
 * drawable resource id to show beside it, picked by a when over every Currency constant.
 */
package io.mpos.ui.paybutton.view

import io.mpos.transactions.Currency
import io.mpos.ui.R

/**
 * Returns an R.drawable id, not a Drawable, so the caller must resolve it through resources or an
 * image view. The drawable name is usually the first two letters of the currency code in lower
 * case, which is the issuing country's code: GBP gives gb and JPY gives jp.
 */
fun Currency.flag(): Int {
        // The when has no else branch, so it compiles only while it lists every Currency constant;
        // adding a constant to Currency breaks the build here until a branch is added.
        return when (this) {
            // Currencies without a flag of their own fall back to unknown_, the same image that
            // XCD uses below.
            Currency.UNKNOWN -> R.drawable.unknown_
            Currency.AED -> R.drawable.ae
            Currency.AFN -> R.drawable.af
            Currency.ALL -> R.drawable.al
            Currency.AMD -> R.drawable.am
            Currency.ARS -> R.drawable.ar
            Currency.AUD -> R.drawable.au
            Currency.AZN -> R.drawable.az
            Currency.BBD -> R.drawable.bb
            Currency.BDT -> R.drawable.bd
            Currency.BGN -> R.drawable.bg
            Currency.BHD -> R.drawable.bh
            Currency.BMD -> R.drawable.bm
            Currency.BND -> R.drawable.bn
            Currency.BOB -> R.drawable.bo
            Currency.BRL -> R.drawable.br
            Currency.BSD -> R.drawable.bs
            Currency.BWP -> R.drawable.bw
            Currency.BZD -> R.drawable.bz
            Currency.CAD -> R.drawable.ca
            Currency.CHF -> R.drawable.ch
            Currency.CLP -> R.drawable.cl
            Currency.CNY -> R.drawable.cn
            Currency.COP -> R.drawable.co
            Currency.CRC -> R.drawable.cr
            Currency.CZK -> R.drawable.cz
            Currency.DKK -> R.drawable.dk
            // Two names carry a trailing underscore, do_ here and in_ for INR; do and in are
            // Kotlin keywords, so the bare names would need backquotes at every use.
            Currency.DOP -> R.drawable.do_
            Currency.DZD -> R.drawable.dz
            Currency.EGP -> R.drawable.eg
            // EUR maps to eu, the union flag, not the flag of a single member state.
            Currency.EUR -> R.drawable.eu
            Currency.GBP -> R.drawable.gb
            Currency.GHS -> R.drawable.gh
            Currency.GTQ -> R.drawable.gt
            Currency.HKD -> R.drawable.hk
            Currency.HNL -> R.drawable.hn
            Currency.HRK -> R.drawable.hr
            Currency.HUF -> R.drawable.hu
            Currency.IDR -> R.drawable.id
            Currency.ILS -> R.drawable.il
            Currency.INR -> R.drawable.in_
            Currency.JPY -> R.drawable.jp
            Currency.JMD -> R.drawable.jm
            Currency.JOD -> R.drawable.jo
            Currency.KES -> R.drawable.ke
            Currency.KRW -> R.drawable.kr
            Currency.KWD -> R.drawable.kw
            Currency.KYD -> R.drawable.ky
            Currency.KZT -> R.drawable.kz
            Currency.LBP -> R.drawable.lb
            Currency.LKR -> R.drawable.lk
            Currency.LRD -> R.drawable.lr
            Currency.MAD -> R.drawable.ma
            Currency.MOP -> R.drawable.mo
            Currency.MUR -> R.drawable.mu
            Currency.MXN -> R.drawable.mx
            Currency.MYR -> R.drawable.my
            Currency.NGN -> R.drawable.ng
            Currency.NOK -> R.drawable.no
            Currency.NZD -> R.drawable.nz
            Currency.OMR -> R.drawable.om
            Currency.PAB -> R.drawable.pa
            Currency.PEN -> R.drawable.pe
            Currency.PHP -> R.drawable.ph
            Currency.PKR -> R.drawable.pk
            Currency.PLN -> R.drawable.pl
            Currency.QAR -> R.drawable.qa
            Currency.RON -> R.drawable.ro
            Currency.RSD -> R.drawable.rs
            Currency.RUB -> R.drawable.ru
            Currency.SAR -> R.drawable.sa
            Currency.SCR -> R.drawable.sc
            Currency.SEK -> R.drawable.se
            Currency.SGD -> R.drawable.sg
            Currency.THB -> R.drawable.th
            Currency.TND -> R.drawable.tn
            Currency.TRY -> R.drawable.tr
            Currency.TTD -> R.drawable.tt
            Currency.TWD -> R.drawable.tw
            Currency.UAH -> R.drawable.ua
            Currency.USD -> R.drawable.us
            Currency.VND -> R.drawable.vn
            Currency.YER -> R.drawable.ye
            // XCD is shared by several Eastern Caribbean states, so it reuses unknown_ rather than
            // one country's flag.
            Currency.XCD -> R.drawable.unknown_
            Currency.ZAR -> R.drawable.za
        }
    }
