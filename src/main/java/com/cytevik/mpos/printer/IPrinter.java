/*
 * Contract each printer driver meets: connect with a callback, print receipt lines with an
 * optional logo, close, and report the layout limits PrintManager formats to.
 */
package com.cytevik.mpos.printer;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

public interface IPrinter {

    void init(Context context, PrintManager.ConnectionCallback connectionCallback);

    void print(List<String> receiptText, Bitmap logo);

    void closeSession();

    String nextLine();

    int getMaximumCharactersForLine();

    int getLineBreakLimit();

    int getStartPadding();

}
