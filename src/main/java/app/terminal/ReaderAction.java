/*
 * Names three reader actions as enum constants: chargeSource, readSource, discoverReader.
 */
package app.terminal;

enum ReaderAction {
    chargeSource, readSource, discoverReader;




}
