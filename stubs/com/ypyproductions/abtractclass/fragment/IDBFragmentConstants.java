// Stand-in for the ypyproductions library's fragment constants (none of them is read).
package com.ypyproductions.abtractclass.fragment;

public interface IDBFragmentConstants {
}
