package com.instabug.survey;

/**
 * The SDK's surveys manager (shrunk name). Its members are added by the code that calls them
 * (tasks/DispatchRunnable, app/tasks3/MultiCallbackDelegate, app/async/TaskRunnable,
 * com/bumptech/glide/n_2).
 */
public class d_2 {
}
