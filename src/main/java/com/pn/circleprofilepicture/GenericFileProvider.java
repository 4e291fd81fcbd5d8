package com.pn.circleprofilepicture;

import androidx.core.content.FileProvider;

/** Shares the camera's temp file and the saved pictures under the authority {@code <package>.provider}. */
public class GenericFileProvider extends FileProvider {
}
