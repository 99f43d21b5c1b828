package model;

/**
 * A saved design: the poster as a template (the Gson of ThumbnailCo, its images local files), the
 * ratio of its frame, and the image it was saved as.
 */
public class Design {
    private String template;
    private String ratio;
    private String preview;

    public Design(String template, String ratio, String preview) {
        this.template = template;
        this.ratio = ratio;
        this.preview = preview;
    }

    public String getTemplate() {
        return template;
    }

    public String getRatio() {
        return ratio;
    }

    public String getPreview() {
        return preview;
    }
}
