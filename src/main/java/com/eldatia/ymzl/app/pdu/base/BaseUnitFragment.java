package com.eldatia.ymzl.app.pdu.base;

import android.app.Fragment;

/**
 * The fragment that hosts a unit's list, such as the home page's blocks.
 */
public class BaseUnitFragment extends Fragment {
}
