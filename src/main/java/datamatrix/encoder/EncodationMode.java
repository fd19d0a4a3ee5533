/*
 * Names the seven Data Matrix encodation modes, padding through Base 256.
 */
package datamatrix.encoder;

public enum EncodationMode {
    PAD_ENCODE,
    ASCII_ENCODE,
    C40_ENCODE,
    TEXT_ENCODE,
    ANSIX12_ENCODE,
    EDIFACT_ENCODE,
    BASE256_ENCODE;
}
