package tormefen.idmanager.videodownloader.freevideodownload.Download;

/** The actions a download row offers, each on the download's id. */
public interface ActionListener {
    /**
     * Each id is the download record's id, as FileAdapter passes it.
     */
    void onPauseDownload(int id);

    void onResumeDownload(int id);

    void onRemoveDownload(int id);

    void onRetryDownload(int id);
}
