package com.dorrivik.guagua.basic.img.img;

import androidx.core.content.FileProvider;

/**
 * Adds nothing; a distinct class lets it register as its own provider.
 */
public class MatisseFileProvider extends FileProvider {
}
