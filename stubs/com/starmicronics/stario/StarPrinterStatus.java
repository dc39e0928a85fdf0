// Stand-in of the StarIO SDK's printer status: the simulated printer's state.
package com.starmicronics.stario;

public class StarPrinterStatus {
    public boolean offline;
}
