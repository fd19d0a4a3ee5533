package com.instabug.library.core.plugin;

import java.util.ArrayList;

import invocation.InvocationListener;

/**
 * One prompt option a plugin offers (report a bug, feedback, ask a question, chats), with its
 * sub-options. plugin.tree.PluginTreeManager turns it into the prompt's PromptOption;
 * invocation.ConditionalPropertyParcel.startInvocation runs its action when the user picks it.
 */
public class d_2 {
    /** The kind; -1 is the chats option. */
    public int a;
    /** Title. */
    public String b;
    /** Description. */
    public String c;
    /** Position in the prompt (PromptOptionComparator sorts by it). */
    public int d;
    /** Unread count shown on the option. */
    public int e;
    /** What picking the option starts; told the screenshot Uri taken when the prompt opened (or null). */
    public InvocationListener f;
    /** Item id that the prompt hands back. */
    public int g;
    /** Sub-options, or null. */
    public ArrayList<d_2> h;
    /** Whether the option is shown as selected. */
    public boolean D;
}
