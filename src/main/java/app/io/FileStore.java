package app.io;

import java.io.File;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** The file system a request's disk cache lives on (its root folder). */
public final class FileStore {
    public final File root;

    public FileStore(File root) {
        this.root = root;
    }
}
