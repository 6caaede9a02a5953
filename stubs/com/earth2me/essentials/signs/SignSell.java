package com.earth2me.essentials.signs;

/** Stand-in for EssentialsX's [Sell] sign. */
public class SignSell extends EssentialsSign {
}
