// Stand-in of the StarIO extension SDK's command builder interface (the SDK is not served).
package com.starmicronics.starioextension;

import android.graphics.Bitmap;

public interface ICommandBuilder {
    enum AlignmentPosition { Left, Center, Right }

    enum CutPaperAction { FullCut, PartialCut }

    enum PeripheralChannel { No1, No2 }

    void beginDocument();

    void endDocument();

    void append(byte[] data);

    void appendAlignment(AlignmentPosition position);

    void appendBitmap(Bitmap bitmap, boolean diffusion, int width, boolean bothScale);

    void appendLineFeed(int lines);

    void appendCutPaper(CutPaperAction action);

    void appendPeripheral(PeripheralChannel channel);

    byte[] getCommands();
}
