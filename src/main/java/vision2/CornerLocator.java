/*
 * Finds the four corners of a dark region in a BitMatrix. The constructor sets a small box around
 * a center point, findCorners grows it side by side until each side lies past the last set pixel,
 * then walks diagonals in from each box corner with findEdgePoint to take the nearest set pixel.
 * The box edges and image size live in the public int fields that findCorners reads as its start.
 * parseHeader writes MPEG header values into those same fields and image, so calling it replaces
 * the box.
 */
package vision2;

import audio.FrameTables;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.common.detector.MathUtils;

public final class CornerLocator {
/***************************************************************************
* Fields
***************************************************************************/

public Object image; // BitMatrix

/**
 * Box edges in pixels; parseHeader instead stores samples per frame in top, bitrate in bottom,
 * sample rate in left and channel count in right.
 */
public int top;
public int bottom;
public int left;
public int right;

/**
 * Image size from the constructor; parseHeader stores the frame length in width and the version
 * bits in height.
 */
public int width;
public int height;

/***************************************************************************
* Methods
***************************************************************************/

/**
 * Constructor
 */
public CornerLocator()
	{
	}

public CornerLocator(BitMatrix img) throws NotFoundException
	{
	// The default box is 10 pixels around the image center; a 100 by 80 image gives left 45, right
	// 55, top 35, bottom 45.
	this(img, 10, img.getWidth() / 2, img.getHeight() / 2);
	}

public CornerLocator(BitMatrix img, int size, int cx, int cy) throws NotFoundException
	{
	this.image = img;
	this.height = img.getHeight();
	this.width = img.getWidth();

	this.left = cx - (size / 2);
	this.right = cx + (size / 2);

	this.top = cy - (size / 2);
	this.bottom = cy + (size / 2);

	// Throws when any box edge falls outside the image, so findCorners starts inside it.
	if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width)
		throw NotFoundException.getNotFoundInstance();
	}

/**
 * With dir true it checks row d from column start to end inclusive, otherwise column d from row
 * start to end; it returns true at the first set pixel.
 */
public boolean scanLine(int start, int end, int d, boolean dir)
	{
	BitMatrix img = (BitMatrix)this.image;
	if (dir)
		{ // Horiz
		for (int y=start; y<=end; y++)
			if (img.get(y, d))
				return true;
		}
	else
		{ // Vert
		for (int x=start; x<=end; x++)
			if (img.get(d, x))
				return true;
		}

	return false;
	}

/**
 * Reads an MPEG audio frame header into the fields; returns false for an invalid header.
 */
public boolean parseHeader(int headerstring)
	{
	// Requires the eleven highest bits to be set; any other header is rejected.
	if (!((headerstring & 0xffe00000) == 0xffe00000))
		return false;

	int id = (headerstring >>> 19) & 0x3;
	if (id == 1)
		return false;

	int layer = (headerstring >>> 17) & 3;
	if (layer == 0)
		return false;

	int bitrate_index = (headerstring >>> 12) & 0xf;
	// Indexes 0 and 15 are rejected, so after subtracting one the tables below are read at index 0
	// to 13.
	if (bitrate_index == 0 || bitrate_index == 0xf)
		return false;

	int sample_rate_index = (headerstring >>> 10) & 3;
	if (sample_rate_index == 3)
		return false;

	this.height = id;
	this.image = FrameTables.mimeTypes[3 - layer];

	int sample_rate = FrameTables.sampleRateTable[sample_rate_index];
	// Version bits 2 and 0 divide the table rate by 2 and 4; bits 3 keep it as is.
	if (id == 2)
		sample_rate /= 2;
	else if (id == 0)
		sample_rate /= 4;
	this.left = sample_rate;

	int padding = (headerstring >>> 9) & 1;

	int samples_per_frame = 1152;
	// Layer III gives 1152 samples only for version bits 3, and 576 otherwise.
	if (layer == 1)
		{
		// layer III
		if (id == 3)
			samples_per_frame = 1152;
		else
			samples_per_frame = 576;
		}
	else if (layer == 2)
		{
		// layer II
		samples_per_frame = 1152;
		}
	else if (layer == 3)
		{
		// layer I
		samples_per_frame = 384;
		}
	else throw new IllegalArgumentException();

	this.top = samples_per_frame;

	if (layer == 3)
		{ 
		if (id == 3)
			{
			bottom = FrameTables.bitrateTable1[bitrate_index - 1];
			}
		else
			{
			bottom = FrameTables.bitrateTable2[bitrate_index - 1];
			}

		// Twelve times the bitrate over the sample rate, with integer division, plus padding, then
		// multiplied by four.
		width = (((bottom * 12) / sample_rate) + padding) * 4;
		}
	else
		{
		if (id == 3)
			{
			// MPEG1
			if (layer == 2)
				{
				bottom = FrameTables.bitrateTable3[bitrate_index - 1];
				}
			else
				{
				bottom = FrameTables.bitrateTable4[bitrate_index - 1];
				}

			width = ((144 * bottom) / sample_rate) + padding;
			}
		else
			{ // MPEG2
			bottom = FrameTables.bitrateTable5[bitrate_index - 1];
			int ffactor = layer == 1? 72 : 144;

			width = ((ffactor * bottom) / sample_rate) + padding;
			}
		}

	int mode = (headerstring >> 6) & 3;
	// Mode 3 gives one channel; every other mode gives two.
	int channels = mode == 3? 1 : 2;

	right = channels;

	return true;
	}

public ResultPoint[] findCorners() throws NotFoundException
	{
	int top0 = this.top;
	int bottom0 = this.bottom;
	int left0 = this.left;
	int right0 = this.right;

	ResultPoint[] ret;

	// Expand outward from current center, until no side grows any more

	boolean top_found = false;
	boolean bottom_found = false;
	boolean left_found = false;
	boolean right_found = false;
	boolean line_found = true; // a side grew during the last pass

	// Passes repeat because a side that widens can expose new pixels for the sides scanned
	// earlier; a pass in which no side grows ends the loop.
	while (line_found)
		{
		line_found = false;

		// Expand Right
		boolean result = true;
		// Keeps stepping right while a scanned column has set pixels, and also while no set column
		// has been met yet; once one is found, the first empty column stops it.
		while ((result || !right_found) && right0 < this.width)
			{
			result = scanLine(top0, bottom0, right0, false);
			if (result)
				{
				right0++;
				right_found = true;
				line_found = true;
				}
			else if (!right_found)
				{
				right0++;
				}
			}
		// Reaching the image edge means no empty line was found inside the image on that side, so
		// no corners are returned.
		if (right0 >= this.width)
			throw NotFoundException.getNotFoundInstance();


		// Expand Bottom
		result = true;
		while ((result || !bottom_found) && bottom0 < this.height)
			{
			result = scanLine(left0, right0, bottom0, true);
			if (result)
				{
				bottom0++;
				bottom_found = true;
				line_found = true;
				}
			else if (!bottom_found)
				{
				bottom0++;
				}
			}
		if (bottom0 >= this.height)
			throw NotFoundException.getNotFoundInstance();

		// Expand Left
		result = true;
		while ((result || !left_found) && left0 >= 0)
			{
			result = scanLine(top0, bottom0, left0, false);
			if (result)
				{
				left0--;
				left_found = true;
				line_found = true;
				}
			else
				{
				if (!left_found)
					left0--;
				}
			}
		if (left0 < 0)
			throw NotFoundException.getNotFoundInstance();

		// Expand top
		result = true;
		while ((result || !top_found) && top0 >= 0)
			{
			result = scanLine(left0, right0, top0, true);
			if (result)
				{
				top0--;
				top_found = true;
				line_found = true;
				}
			else
				{
				if (!top_found)
					top0--;
				}
			}
		if (top0 < 0)
			throw NotFoundException.getNotFoundInstance();
		}

	// Box width, the limit for the diagonal offset in all four corner searches.
	int bS = right0 - left0;

	// Now search for edge closest to the four corners

	ResultPoint bl = null;
	// The update part runs the search, so offsets 1, 2 and so on are tried in turn until a set
	// pixel is met or the offset reaches bS. At offset 1 the line from (left0, bottom0 − 1) to
	// (left0 + 1, bottom0) rounds to length 1, so only its start pixel is checked.
	for (int i=1;
		bl == null && i< bS;
		bl = findEdgePoint(left0, bottom0 - i, left0 + i, bottom0), i++);
	if (bl == null)
		throw NotFoundException.getNotFoundInstance();
	ResultPoint tl = null;
	for (int i=1;
		tl == null && i< bS;
		tl = findEdgePoint(left0, top0 + i, left0 + i, top0), i++);
	if (tl == null)
		throw NotFoundException.getNotFoundInstance();
	ResultPoint tr = null;
	for (int i=1;
		tr == null && i< bS;
		tr = findEdgePoint(right0, top0 + i, right0 - i, top0), i++);
	if (tr == null)
		throw NotFoundException.getNotFoundInstance();
	ResultPoint br = null;
	for (int i=1;
		br == null && i< bS;
		br = findEdgePoint(right0, bottom0 - i, right0 - i, bottom0), i++);
	if (br == null)
		throw NotFoundException.getNotFoundInstance();

	// Returns the corners in the order top-left, bottom-left, top-right, bottom-right,
	//  each moved by one pixel depending on which half of the image the bottom-right lies in
	if (br.getX() < this.width / 2f)
		ret = new ResultPoint[]{ new ResultPoint(tl.getX() - 1, tl.getY() + 1)
		                       , new ResultPoint(bl.getX() + 1, bl.getY() + 1)
		                       , new ResultPoint(tr.getX() - 1, tr.getY() - 1)
		                       , new ResultPoint(br.getX() + 1, br.getY() - 1)
		                       };
	else
		ret = new ResultPoint[]{ new ResultPoint(tl.getX() + 1, tl.getY() + 1)
		                       , new ResultPoint(bl.getX() + 1, bl.getY() - 1)
		                       , new ResultPoint(tr.getX() - 1, tr.getY() + 1)
		                       , new ResultPoint(br.getX() - 1, br.getY() - 1)
		                       };

	return ret;
	}

public ResultPoint findEdgePoint(float fx, float fy, float tx, float ty)
	{
	// Samples dist points from the start toward the end, leaving out the end point and rounding
	// each to the nearest pixel; when dist rounds to 0 nothing is checked and null is returned.
	int dist = MathUtils.round(MathUtils.distance(fx, fy, tx, ty));
	float xinc = (tx - fx) / dist;
	float yinc = (ty - fy) / dist;

	for (int i=0; i<dist; i++)
		if (((BitMatrix)this.image).get(MathUtils.round(xinc * i + fx), MathUtils.round(yinc * i + fy)))
			{
			return new ResultPoint(MathUtils.round(xinc * i + fx), MathUtils.round(yinc * i + fy));
			}

	return null;
	}
}
