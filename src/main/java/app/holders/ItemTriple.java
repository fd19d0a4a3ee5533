/*
 * Value holder for two Parts and a Marker. It gives null-tolerant equality, an order-insensitive
 * hash and a bracketed text form.
 */
package app.holders;

import j$.util.Objects;

import parts.Marker;
import parts.Part;

public final class ItemTriple {
	public final Part first;
	public final Part second;
	public final Marker third;

	public ItemTriple(Part first, Part second, Marker third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof ItemTriple)) {
			return false;
		}
		ItemTriple itemTriple = (ItemTriple) obj;
		Part otherFirst = itemTriple.first;
		Part ownFirst = this.first;

		// Each field is compared with a null-safe check, so two null fields count as matching.
		return Objects.equals(ownFirst, otherFirst) && Objects.equals(this.second, itemTriple.second) && Objects.equals(this.third, itemTriple.third);
	}

	@Override
	public final int hashCode() {
		// XOR does not depend on order, so swapping first and second gives the same hash, even
		// though equals tells those two apart.
		return (Objects.hashCode(second) ^ Objects.hashCode(first)) ^ Objects.hashCode(this.third);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("[ ");
		sb.append((Object) this.first).append(" , ");
		sb.append((Object) this.second).append(" : ");
		Marker marker = this.third;

		// Prints the marker's int value, or the text null when there is no marker, for example "[
		// a , b : 3 ]".
		sb.append(marker == null ? "null" : (Object) Integer.valueOf(marker.value)).append(" ]");
		return sb.toString();
	}
}
