package itech.pdfreader.editor.creator.model
