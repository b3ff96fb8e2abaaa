package com.talnodex.template;

/**
 * One template preview: its display name and the path of the preview PDF ("" when generation
 * failed).
 */
public class TemplateModel {

    private final String templateName;
    private final String path;

    public TemplateModel(String templateName, String path) {
        this.templateName = templateName;
        this.path = path;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getPath() {
        return path;
    }
}
