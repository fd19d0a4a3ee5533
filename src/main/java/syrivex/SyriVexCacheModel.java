/*
 * Holds two strings as a value and compares and hashes on both, with null matching only null.
 */
package syrivex;

import kotlin.jvm.internal.Intrinsics;

/**
 * For [SyriVex] caching
 */
public final class SyriVexCacheModel
{
	public final String a;
	public final String b;

	public SyriVexCacheModel(String str, String spansString)
	{
		a = str;
		b = spansString;
	}

	@Override
	public final boolean equals(Object obj)
	{
		// The same instance is equal at once, with no field checks.
		if (this != obj)
		{
			if (!(obj instanceof SyriVexCacheModel))
			{
				return false;
			}

			SyriVexCacheModel syriVexCacheModel = (SyriVexCacheModel) obj;
			if (!Intrinsics.areEqual(a, syriVexCacheModel.a))
			{
				return false;
			}
			if (!Intrinsics.areEqual(b, syriVexCacheModel.b))
			{
				return false;
			}
		}

		return true;
	}

	@Override
	public final int hashCode()
	{
		String str = a;
		int i = 0;

		// The first hash times 31 plus the second, using 0 for null; a = "a" and b = null gives 97
		// × 31 = 3007.
		int hc = (str == null ? 0 : str.hashCode()) * 31;
		str = b;
		if (str != null)
		{
			i = str.hashCode();
		}
		return hc + i;
	}

	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder("SyriVexCacheModel(name=");
		sb.append(a);
		sb.append(", spansJsonString=");
		return sb.append(b).append(')').toString();
	}
}
