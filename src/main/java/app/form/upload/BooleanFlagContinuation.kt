package app.form.upload
