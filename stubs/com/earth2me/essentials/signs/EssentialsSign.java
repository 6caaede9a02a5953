package com.earth2me.essentials.signs;

/** Stand-in for EssentialsX's EssentialsSign: a kind of sign. */
public class EssentialsSign {

	/** The lines written on a sign. */
	public interface ISign {
		String getLine(int index);
	}
}
