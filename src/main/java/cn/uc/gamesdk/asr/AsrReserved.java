/*
 * Declares an empty public class with no fields or methods.
 */
package cn.uc.gamesdk.asr;

public class AsrReserved {
}
