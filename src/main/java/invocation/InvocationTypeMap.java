package invocation;
