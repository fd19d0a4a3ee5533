package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Usage statistics for a spot as sent by the server: use limits and the time window
 * in which the spot may be used. Server times are in seconds.
 */
public class StatisticsData {
  public static final int STATE_ERR = -1;
  public static final int STATE_NEEDS_REFRESH = 0;
  public static final int STATE_LOCKED = 1;
  public static final int STATE_UNLOCKED = 2;
  /**
   * One second offset in milliseconds, added to the converted start and stop times and to the current time.
   */
  private static final long TIME_OFFSET = 1000;

  @SerializedName("is_user_limit")
  boolean isUserLimit = true;

  @SerializedName("max_limit")
  int maxLimit;

  @SerializedName("times_used")
  int timesUsed;

  @SerializedName("use_timeframe")
  int useTimeFrame;

  @SerializedName("current_time")
  long timeStamp;

  @SerializedName("start_time")
  long startTime;

  @SerializedName("end_time")
  public long endTime;

  public StatisticsData() {
    // Default constructor
  }

  public StatisticsData(final boolean isUserLimit, final int maxLimit, final int timesUsed, final int useTimeFrame
          , final long timeStamp, final long startTime, final long endTime) {
    this.isUserLimit = isUserLimit;
    this.maxLimit = maxLimit;
    this.timesUsed = timesUsed;
    this.useTimeFrame = useTimeFrame;
    this.timeStamp = timeStamp;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  /**
   * Seconds become milliseconds plus TIME_OFFSET; 0 or negative passes through unchanged, so -1
   * still means no start. E.g. 100 -> 101000.
   */
  public long getConvertedStart() {
    return startTime <= 0? startTime : (startTime * 1000) + TIME_OFFSET;
  }

  /**
   * Same conversion as the start time; 0 or negative is returned as is, so -1 keeps meaning no
   * stop.
   */
  public long getConvertedStop() {
    return endTime <= 0? endTime : (endTime * 1000) + TIME_OFFSET;
  }

  /**
   * Returns state of statistics to indicate if the spot associated with this data can be used.
   * @param currTime The current device time.
   * @return STATE_UNLOCKED if the spot can currently be used, STATE_LOCKED if the spot cannot currently be used,
   * or STATE_ERR if the current time is before the server time stamp or the time stamp is not set.
   */
  public int getLockedOutFromTimeState(final long currTime) {
    final long timeBasedOn = getTimeStamp();
    long start = getConvertedStart();
    long stop = getConvertedStop();
    // The same one second offset is added to the current time, so it is compared on the same
    // footing as the converted start and stop.
    final long now = currTime + TIME_OFFSET;
    if (now < timeBasedOn || timeBasedOn <= 0 ) {
      //time went backwards or no time stamp
      return STATE_ERR;
    }

    //no time window set
    if( start == -1 && stop == -1){
      return STATE_UNLOCKED;
    }

    //do I fit in the time range
    if( now > start && now < stop){
      return STATE_UNLOCKED;
    }

    return STATE_LOCKED;
  }

  public int getMaxLimit() {
    return maxLimit;
  }

  /**
   * Returns the next time in local device millis at which the spot associated with this data will 1) become available for use,
   * or 2) become locked out from use, or -1 if there is no such time or the state is STATE_ERR.
   * @param localTimeMills The user's current time in local device milliseconds.
   */
  public long getNextEventTime(long localTimeMills) {
    // Gives -1 for the error state before any edge is worked out, so the caller never schedules
    // from a bad clock.
    if(getLockedOutFromTimeState(localTimeMills) == STATE_ERR) {
      return -1;
    }

    //calculate future edge to wakeup
    long start = getConvertedStart();
    long stop = getConvertedStop();

    // Truncates to whole seconds to match the second based server times, e.g. 1500 -> 1000, so now
    // is 2000.
    localTimeMills = (localTimeMills / 1000) * 1000;
    final long now = localTimeMills + TIME_OFFSET;

    if( now > start  && now < stop){
      //the stop is the next interesting time
      //to wake up on
      return stop;
    } else if (now >= start && (stop <= start || now >= stop)){
      //no later time edge, so no point in adding a wakeup event
      return -1;
    } else {
      // Start is not yet past, so it is the next time to wake up on.
      return start;
    }
  }

  public long getTimeStamp() {
    //server time is in seconds, convert to milliseconds
    return timeStamp * 1000;
  }

  public int getTimesUsed() {
    return timesUsed;
  }

  public int getUseTimeFrame() {
    return useTimeFrame;
  }

  /**
   * A maxLimit of 0 or less means no limit, so the spot is never locked by count.
   */
  public boolean isLockedOutFromUse() {
    return timesUsed >= maxLimit && maxLimit > 0;
  }

  public boolean isUserLimit() {
    return isUserLimit;
  }
}
